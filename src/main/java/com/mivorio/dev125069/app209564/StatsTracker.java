package com.mivorio.dev125069.app209564;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Static front over AnalyticsTracker.getInstance(). Nothing is tracked while the stats preference
 * (MivorioPreferencesActivity) is off.
 */
final class StatsTracker {
    /** The key of the stats preference in res/xml/mivorio_preferences.xml. */
    static final String PREF_STATS_ENABLED = "stats_enabled";

    private static Context appContext;

    static void init(Context context) {
        appContext = context.getApplicationContext();
        AnalyticsTracker.getInstance().init(context);
        // The SDK forgets the opt-out with its process; the stored preference keeps it.
        AnalyticsTracker.getInstance().setOptOut(!isEnabled(context));
    }

    /** True once init has run. */
    static boolean isAvailable() {
        return appContext != null;
    }

    static boolean isEnabled(Context context) {
        return context != null
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_STATS_ENABLED, true);
    }

    static void setEnabled(Context context, boolean enabled) {
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean(PREF_STATS_ENABLED, enabled).commit();
        }
    }

    static void onActivityStart(Activity activity, String screen) {
        if (isEnabled(activity)) {
            AnalyticsTracker.getInstance().trackScreen(screen);
        }
    }

    /** Hits are sent as they come, so a stopping screen has nothing left to send. */
    static void onActivityStop(Activity activity) {
    }

    static void trackEvent(String category, String action) {
        trackEventWithParams(category, action, null);
    }

    static void trackEventWithParams(String category, String action, String label) {
        if (isEnabled(appContext)) {
            AnalyticsTracker.getInstance().trackEvent(category, action, label, 0L);
        }
    }

    static void trackAdClosed() {
        trackEvent("AdMob", "Closed");
    }

    static void trackAdFailed() {
        trackEvent("AdMob", "Failed");
    }

    static void trackAdClicked() {
        trackEvent("AdMob", "Clicked");
    }

    static void trackInterstitial() {
        trackEvent("Tapgage", "Interstitial");
    }
}
