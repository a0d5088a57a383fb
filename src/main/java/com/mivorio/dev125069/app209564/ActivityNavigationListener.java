/*
 * Opens another section when it is picked from the action bar's drop-down list, then puts the list
 * back on the section that is showing.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.mivorio.dev125069.app2095642015.R;

/** Starts the section chosen in the action bar's list; the list stays on the current section. */
final class ActivityNavigationListener implements ActionBar.OnNavigationListener {
    private final Context context;
    private final int selectedPage;
    private final ActionBar actionBar;

    ActivityNavigationListener(Context context, int selectedPage, ActionBar actionBar) {
        this.context = context;
        this.selectedPage = selectedPage;
        this.actionBar = actionBar;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Picking the section already shown does nothing. With selectedPage 2, picking item 0
        // starts the activity named by classes[0] and resets the list to 2, so coming back shows
        // the right entry.
        if (itemPosition != selectedPage) {
            String[] classes = context.getResources().getStringArray(R.array.activity_classes);
            context.startActivity(new Intent().setClassName(context,
                    ActivityHelper.getActivityClassName(context, classes[itemPosition])));
            actionBar.setSelectedNavigationItem(selectedPage);
        }
        return true;
    }
}
