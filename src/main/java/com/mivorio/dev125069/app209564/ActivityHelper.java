/*
 * Static helpers that the app's activities share for the action bar and the options menu.
 * Activities are named by short class names in the activity_classes array, and each name gets the
 * package name plus a dot in front to form a full class name. handleOptionsItemSelected sends the
 * home item to the activity found by getLauncherIntent, the preferences item to the preferences
 * activity, and the about item to dialog 0. setupNavigationSpinner puts the action bar into list
 * navigation over activity_titles and hands item selection to ActivityNavigationListener.
 */
package com.mivorio.dev125069.app209564;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.mivorio.dev125069.app2095642015.R;

import junit.framework.Assert;

final class ActivityHelper {

    /**
     * Returns the position of the context's own class in activity_classes, or -1 if the class is
     * not listed. For example, in package com.a the entry "Main" matches class com.a.Main. The
     * comparison is exact, so an application context, whose class is not an activity class, gives
     * -1.
     */
    static int getActivityIndex(Context context) {
        int notFound = -1;
        String[] aryActivityClasses = context.getResources().getStringArray(R.array.activity_classes);
        String currentActivityClassName = context.getClass().getName();
        String packageName = context.getPackageName() + ".";

        for (int i = 0, len = aryActivityClasses.length; i < len; ++i) {
            if (currentActivityClassName.equals(packageName + aryActivityClasses[i])) {
                return i;
            }
        }

        return notFound;
    }

    /**
     * Compares activityName with the short names, ignoring case, and returns the full class name
     * of the last match, or an empty string when nothing matches. The loop does not stop at the
     * first hit.
     */
    static String getActivityClassName(Context context, String activityName) {
        String[] aryActivityClasses = context.getResources().getStringArray(R.array.activity_classes);
        String packageName = context.getPackageName() + ".";
        String strClassName = "";
        for (String aryActivityClass : aryActivityClasses) {
            if (activityName.equalsIgnoreCase(aryActivityClass)) {
                strClassName = packageName + aryActivityClass;
            }
        }
        return strClassName;
    }

    static void selectNavigationItem(ActionBar actionBar, int position) {
        if (actionBar != null) {
            actionBar.setSelectedNavigationItem(position);
        }
    }

    static void setActionBarTitle(ActionBar actionBar, String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Does nothing for a null action bar. Otherwise it enables the home icon and home button,
     * hides any custom view, and shows the title only when showTitle is true.
     */
    static void configureActionBar(ActionBar actionBar, boolean showTitle) {
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(showTitle);
        }
    }

    /**
     * Both menu resources are inflated into one Menu, preferences first, so the items of both
     * appear together.
     */
    static void inflateOptionsMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.mivorio_preferences_options_menu, menu);
        menuInflater.inflate(R.menu.default_options_menu, menu);
    }

    /**
     * Returns true when the item was acted on and false otherwise, so the caller can pass
     * unhandled ids on. The home item also returns false when getLauncherIntent yields no intent.
     */
    static boolean handleOptionsItemSelected(Activity activity, MenuItem menuItem) {

        boolean result = true;
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                Intent intent = getLauncherIntent(activity);
                if (intent != null) {
                    activity.startActivity(intent);
                } else {
                    // no launcher activity to go to, so the item is not handled
                    result = false;
                }
                break;
            }
            case R.id.preferences: {
                Intent intent = new Intent(activity, MivorioPreferencesActivity.class);
                // CLEAR_TOP brings back a preferences activity that is already in the task by
                // closing the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            case R.id.about: {
                // Dialog id 0 goes through the platform's managed-dialog path, so the activity's
                // onCreateDialog must build a dialog for that id.
                activity.showDialog(0);
                break;
            }
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Builds an intent for the activity named by activity_launcher_name. It returns null when that
     * name is empty, when the class cannot be loaded, when it is not an Activity, or when it is
     * the calling activity itself. For example, the name "Home" in package com.a loads com.a.Home.
     */
    private static Intent getLauncherIntent(Context context) {

        Intent intent = null;

        String packageName = context.getPackageName();
        String currentClassName = context.getClass().getName();

        String launcherClassName = context.getResources().getString(R.string.activity_launcher_name);
        if (!launcherClassName.equals("")) {

            String className = packageName + "." + launcherClassName;
            try {
                Class desiredClass = Class.forName(className);
                Class parentClass = Activity.class;

                // Skipping the current class keeps the home button from relaunching the screen
                // already shown.
                if (parentClass.isAssignableFrom(desiredClass) && !currentClassName.equals(desiredClass.getName())) {

                    intent = new Intent(context, desiredClass);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            } catch (ClassNotFoundException e) {
                // A missing class is only logged, and the method then returns null.
                e.printStackTrace();
            }
        }

        return intent;
    }

    /**
     * A negative page fails the JUnit assertion before any action bar work is done.
     */
    static void setupNavigationSpinner(ActionBar actionBar, int selectedPage) {
        Assert.assertTrue(selectedPage >= 0);
        if (actionBar != null) {
            // The adapter is built from the action bar's themed context, so the spinner rows take
            // the action bar's theme.
            Context themedContext = actionBar.getThemedContext();
            ArrayAdapter<CharSequence> mSpinnerAdapter = ArrayAdapter.createFromResource(themedContext,
                    R.array.activity_titles, R.layout.sherlock_spinner_dropdown_item);
            mSpinnerAdapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            actionBar.setListNavigationCallbacks(mSpinnerAdapter,
                    new ActivityNavigationListener(themedContext, selectedPage, actionBar));
        }
    }
}
