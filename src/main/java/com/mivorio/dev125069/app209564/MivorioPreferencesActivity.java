package com.mivorio.dev125069.app209564;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.mivorio.dev125069.app2095642015.R;

/** The preferences screen: the stats opt-out that StatsTracker reads. */
public class MivorioPreferencesActivity extends SherlockPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.mivorio_preferences);
    }
}
