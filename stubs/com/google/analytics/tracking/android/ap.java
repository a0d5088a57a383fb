/*
 * Stand-in for the analytics SDK's entry point (shrunk name ap). The analytics service is not
 * rebuilt: this hands out a tracker that sends nothing, keeps the opt-out for this process (no hit is
 * logged while it is set) and reports it to the app's callback.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class ap {
    private static ap instance;
    private bn tracker;
    private as optOutCallback;
    boolean optOut;

    /** The shared instance. */
    public static synchronized ap a(Context context) {
        if (instance == null) {
            instance = new ap();
        }
        return instance;
    }

    /** The app's tracker, for the one tracking id that it asks for. */
    public synchronized bn a(String trackingId) {
        if (tracker == null) {
            tracker = new bn(this, trackingId);
        }
        return tracker;
    }

    /** Registers the callback that hears of opt-out changes. */
    public void a(as callback) {
        optOutCallback = callback;
    }

    /** Opts the app out of analytics, or back in, and tells the registered callback. */
    public void b(boolean optOut) {
        this.optOut = optOut;
        if (optOutCallback != null) {
            optOutCallback.a(optOut);
        }
    }
}
