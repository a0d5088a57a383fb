/*
 * Stand-in for the analytics SDK's uncaught exception reporter (shrunk name s): reports the
 * exception to the tracker, then hands it on to the handler that was there before.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class s implements Thread.UncaughtExceptionHandler {
    private final bn tracker;
    private final Thread.UncaughtExceptionHandler original;

    public s(bn tracker, v dispatcher, Thread.UncaughtExceptionHandler original, Context context) {
        this.tracker = tracker;
        this.original = original;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        tracker.exception(throwable.getClass().getName() + " in " + thread.getName());
        if (original != null) {
            original.uncaughtException(thread, throwable);
        }
    }
}
