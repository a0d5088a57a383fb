/*
 * Robolectric tests for the About dialog and the stats opt-out. They open About from a menu, flip
 * the stats preference from its list screen, and read what the tracker logged under the Analytics
 * tag. The checks cover that the notice, events and uncaught exceptions follow the preference, and
 * that the tracker's opt-out and the stored preference stay linked both ways. Because hits clears
 * the log on each read, every assertion sees only what happened since the previous one.
 */
package com.mivorio.dev125069.app209564;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivorio.dev125069.app2095642015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AboutAndStatsTest {

    /** What reached the analytics stand-in since the last call. */
    static String hits() {
        // Joins the messages logged under the Analytics tag, one per line; an empty string means
        // nothing was sent.
        String hits = ShadowLog.getLogsForTag("Analytics").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
        ShadowLog.reset();
        return hits;
    }

    private static AlertDialog about(android.app.Activity activity) {
        // Clicks the About item of the activity's options menu, then runs queued main-looper work
        // so the dialog is showing before it is fetched.
        shadowOf(activity).clickMenuItem(R.id.about);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aboutShowsNameVersionNoticeAndPromotion() {
        Gallery11884_Index grid = Robolectric.setupActivity(Gallery11884_Index.class);
        AlertDialog dialog = about(grid);
        assertEquals("About Mivorio Gallery", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.analytics_notice).getVisibility());

        dialog.findViewById(R.id.mivorio_logo).performClick();
        // Tapping the logo fires a view intent for the website, which the shadow records instead
        // of starting it.
        assertEquals(Uri.parse("http://www.mivorio.com"), shadowOf(grid).getNextStartedActivity().getData());
    }

    @Test
    public void statsOffInPreferencesHidesLauncherNoticeAndStopsTracking() {
        ReflectionHelpers.setStaticField(StatsTracker.class, "appContext", null); // a process started at the launcher
        DashboardActivity launcher = Robolectric.setupActivity(DashboardActivity.class);
        AlertDialog dialog = about(launcher);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.analytics_notice).getVisibility());
        // The preference is still at its default of true, so opening About sends the About
        // Dialog/Shown event.
        assertTrue(hits().contains("event About Dialog/Shown"));
        dialog.dismiss();

        MivorioPreferencesActivity preferences = Robolectric.setupActivity(MivorioPreferencesActivity.class);
        ListView list = preferences.getListView();
        ShadowLooper.idleMainLooper();
        // The first row of the preference list is the stats switch; this click turns it from on to
        // off.
        shadowOf(list).performItemClick(0);
        assertFalse(StatsTracker.isEnabled(preferences));

        AlertDialog again = about(launcher);
        // Android prepares a managed dialog at each showDialog, Robolectric only at the first
        launcher.onPrepareDialog(0, again);
        // With stats off, the notice inside the dialog is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.analytics_notice).getVisibility());
        // An uncaught exception and a new website screen while stats are off must both leave the
        // log empty.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalArgumentException());
        Robolectric.setupActivity(Website94244.class);
        StatsTracker.trackEvent("Test", "Event");
        assertEquals("", hits());

        // A second click turns stats back on, and preparing the same dialog shows the notice
        // again.
        shadowOf(list).performItemClick(0);
        launcher.onPrepareDialog(0, again);
        assertEquals(View.VISIBLE, again.findViewById(R.id.analytics_notice).getVisibility());
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalArgumentException());
        // Once the preference is on again, exceptions are reported.
        assertTrue(hits().contains("exception java.lang.IllegalArgumentException"));
    }

    @Test
    public void statsSendEventsAndExceptionsAndFollowOptOut() {
        // A new process: the SDK has forgotten the opt-out, the preference kept it
        AnalyticsTracker.getInstance().setOptOut(false);
        // The preference is off while the SDK opt-out is cleared. The test relies on starting the
        // grid to write the stored preference back into the opt-out, as StatsTracker.init does, so
        // the crash that follows produces no hit.
        StatsTracker.setEnabled(RuntimeEnvironment.getApplication(), false);
        Robolectric.setupActivity(Gallery11884_Index.class);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
        assertEquals("", hits());

        AnalyticsTracker.getInstance().setOptOut(false);
        // After setOptOut(false) the preference reads true, so the tracker's opt-out writes
        // through to the stored preference.
        assertTrue(StatsTracker.isEnabled(RuntimeEnvironment.getApplication()));
        StatsTracker.trackEventWithParams("Photo", "Set as wallpaper", "a.jpg");
        // A labelled event is logged as category/action/label/value, where the value is the 0L
        // that trackEventWithParams passes.
        assertTrue(hits().contains("event Photo/Set as wallpaper/a.jpg/0"));

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
        assertTrue(hits().contains("exception java.lang.IllegalStateException"));

        AnalyticsTracker.getInstance().setOptOut(true);
        // Opting out through the tracker turns the preference off as well.
        assertFalse(StatsTracker.isEnabled(RuntimeEnvironment.getApplication()));
    }
}
