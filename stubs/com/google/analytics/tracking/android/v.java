/*
 * Stand-in for the analytics SDK's hit dispatcher (shrunk name v). Nothing is dispatched: the
 * stand-in tracker only logs its hits.
 */
package com.google.analytics.tracking.android;

public class v {
    private static final v instance = new v();

    public static v a() {
        return instance;
    }

    /** How often hits would be dispatched, in seconds: nothing is. */
    public void a(int seconds) {
    }
}
