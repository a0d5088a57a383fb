/*
 * Drives the section activities through Robolectric and checks how the action bar list and the
 * home item move between screens. Each test sets up its own activities. Every expectation is read
 * from the intents the shadows record, not from screens actually shown.
 */
package com.mivorio.dev125069.app209564;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.mivorio.dev125069.app2095642015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void sectionListSelectsOwnSectionAndStartsAnother() {
        Gallery11884_Index grid = Robolectric.setupActivity(Gallery11884_Index.class);
        ActionBar bar = grid.getSupportActionBar();
        // The grid is expected to open in list navigation with three entries and its own entry,
        // index 0, selected.
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
        assertEquals(3, bar.getNavigationItemCount());
        assertEquals(0, bar.getSelectedNavigationIndex());

        bar.setSelectedNavigationItem(1);
        // Runs work posted to the main looper so the selection's effect is recorded before the
        // started intent is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(Website94244.class.getName(), started.getComponent().getClassName());
        // After starting the other section, the list is expected back on the grid's own entry.
        assertEquals(0, bar.getSelectedNavigationIndex());
    }

    @Test
    public void homeStartsTheLauncherExceptOnTheLauncher() {
        Website94244 website = Robolectric.setupActivity(Website94244.class);
        shadowOf(website).clickMenuItem(android.R.id.home);
        Intent started = shadowOf(website).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());

        DashboardActivity launcher = Robolectric.setupActivity(DashboardActivity.class);
        shadowOf(launcher).clickMenuItem(android.R.id.home);
        // On the launcher itself, home is expected to start nothing, so no started intent is
        // queued.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
