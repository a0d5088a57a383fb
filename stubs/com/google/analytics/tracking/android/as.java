/*
 * Stand-in for the analytics SDK's opt-out callback interface (shrunk name as).
 */
package com.google.analytics.tracking.android;

public interface as {
    void a(boolean optedOut);
}
