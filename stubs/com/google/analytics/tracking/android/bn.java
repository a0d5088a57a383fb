/*
 * Stand-in for the analytics SDK's tracker (shrunk name bn). The analytics service is not rebuilt:
 * nothing is sent, each hit is written to the log under the tag "Analytics" instead.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class bn {
    static final String TAG = "Analytics";
    private final ap analytics;
    private final String trackingId;
    private String appVersion;

    bn(ap analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    /** A tracker option flag; no hit leaves the device, so it changes nothing. */
    public void a(boolean option) {
    }

    /** The app version that hits carry. */
    public void b(String appVersion) {
        this.appVersion = appVersion;
    }

    /** A screen view hit. */
    public void c(String screen) {
        hit("screen " + screen);
    }

    /** An event hit. */
    public void a(String category, String action, String label, Long value) {
        hit("event " + category + "/" + action + "/" + label + "/" + value);
    }

    void exception(String description) {
        hit("exception " + description);
    }

    private void hit(String text) {
        if (!analytics.optOut) {
            Log.i(TAG, trackingId + " " + appVersion + " " + text);
        }
    }
}
