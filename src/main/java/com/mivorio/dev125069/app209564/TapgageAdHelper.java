package com.mivorio.dev125069.app209564;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.tapgage.publisherlibrary.TapgageConnector;

/**
 * Helper class for tapgage ads. Manages interstitial ads with given expiration times.
 */
public final class TapgageAdHelper {
    /**
     * Shows a new tapgage interstitial if the saved expiration time is expired.
     * @param activity The activity to run in.
     */
    public static void showInterstitialIfExpired(Activity activity) {
        // A missing key yields -1, so the first call always counts as expired and shows an
        // interstitial.
        long timeNextAd = getSharedPreference(activity).getLong("tapgageAdExpiration", -1);
        boolean isExpired = System.currentTimeMillis() > timeNextAd;
        if (isExpired) {
            TapgageConnector tap = new TapgageConnector("YOUR_TAPGAGE_APP_KEY",
                    "YOUR_TAPGAGE_ZONE_ID");
            tap.setAffId("YOUR_TAPGAGE_AFF_ID");
            tap.showInterstitial(activity);

            StatsTracker.trackInterstitial();

            // for next, we add 10 minutes waiting time.
            SharedPreferences.Editor sharedPreferencesEditor = getSharedPreference(activity).edit();
            // The interval runs on the wall clock, so changing the device time shifts when the
            // next ad shows.
            sharedPreferencesEditor.putLong("tapgageAdExpiration", System.currentTimeMillis() + 600000);
            // commit() writes synchronously, so the next call sees the new expiry even if the
            // process ends right after.
            sharedPreferencesEditor.commit();
        }
    }

    private static SharedPreferences getSharedPreference(Activity activity) {
        // A separate private preferences file holds only this expiry time.
        return activity.getSharedPreferences("com.mivorio.dev125069.app209564.tapgage",
                Context.MODE_PRIVATE);
    }
}
