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

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AboutAndStatsTest {

    /** What reached the analytics stand-in since the last call. */
    static String hits() {
        String hits = ShadowLog.getLogsForTag("Analytics").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
        ShadowLog.reset();
        return hits;
    }

    private static AlertDialog about(android.app.Activity activity) {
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
        assertEquals(Uri.parse("http://www.mivorio.com"), shadowOf(grid).getNextStartedActivity().getData());
    }

    @Test
    public void statsOffInPreferencesHidesNoticeAndStopsTracking() {
        Website94244 website = Robolectric.setupActivity(Website94244.class);
        assertTrue(hits().contains("screen Website"));
        about(website).dismiss();

        MivorioPreferencesActivity preferences = Robolectric.setupActivity(MivorioPreferencesActivity.class);
        ListView list = preferences.getListView();
        ShadowLooper.idleMainLooper();
        shadowOf(list).performItemClick(0);
        assertFalse(StatsTracker.isEnabled(preferences));

        AlertDialog again = about(website);
        // Android prepares a managed dialog at each showDialog, Robolectric only at the first
        website.onPrepareDialog(0, again);
        assertEquals(View.GONE, again.findViewById(R.id.analytics_notice).getVisibility());
        hits();
        Robolectric.setupActivity(Website94244.class);
        StatsTracker.trackEvent("Test", "Event");
        assertEquals("", hits());
    }

    @Test
    public void statsSendEventsAndExceptionsAndFollowOptOut() {
        Robolectric.setupActivity(Gallery11884_Index.class);
        StatsTracker.trackEventWithParams("Photo", "Set as wallpaper", "a.jpg");
        assertTrue(hits().contains("event Photo/Set as wallpaper/a.jpg/0"));

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
        assertTrue(hits().contains("exception java.lang.IllegalStateException"));

        AnalyticsTracker.getInstance().setOptOut(true);
        assertFalse(StatsTracker.isEnabled(RuntimeEnvironment.getApplication()));
    }
}
