/*
 * Robolectric test of the dashboard list. It checks that three section rows are drawn, that the
 * row at position 1 is titled Website and has a thumbnail drawable, and that tapping that row
 * starts Website94244.
 */
package com.mivorio.dev125069.app209564;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivorio.dev125069.app2095642015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void listsSectionsAndOpensTheTappedOne() {
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        ListView list = activity.getListView();
        // Lets the list lay out its rows, so that getChildCount counts them.
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Website", ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.dashboard_thumbnail)).getDrawable());

        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The shadow records the started intent, and only its target class is checked.
        assertEquals(Website94244.class.getName(), started.getComponent().getClassName());
    }
}
