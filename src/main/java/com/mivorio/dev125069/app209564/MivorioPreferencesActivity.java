/*
 * Wires the stats preference so that switching it passes the opt-out on to the analytics tracker.
 */
package com.mivorio.dev125069.app209564;

import android.os.Bundle;
import android.preference.Preference;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.mivorio.dev125069.app2095642015.R;

/** The preferences screen: the stats opt-out that StatsTracker reads and the analytics SDK is told of. */
public class MivorioPreferencesActivity extends SherlockPreferenceActivity implements Preference.OnPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.mivorio_preferences);
        findPreference(StatsTracker.PREF_STATS_ENABLED).setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object checked) {
        // checked is the box's new value, so a ticked box means no opt-out; returning true lets
        // the preference store the new value.
        AnalyticsTracker.getInstance().setOptOut(!(Boolean) checked);
        return true;
    }
}
