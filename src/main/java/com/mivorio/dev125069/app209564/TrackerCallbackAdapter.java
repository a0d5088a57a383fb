/*
 * Adapts the analytics library's opt-out callback interface to AnalyticsCallback.
 */
package com.mivorio.dev125069.app209564;

final class TrackerCallbackAdapter implements com.google.analytics.tracking.android.as {
	final AnalyticsCallback callback;
	final AnalyticsTracker tracker;

	TrackerCallbackAdapter(AnalyticsTracker tracker, AnalyticsCallback callback) {
		this.tracker = tracker;
		this.callback = callback;
	}

	@Override
	public void a(boolean optedOut) {
		// The callback must be non-null, because it is called without a check.
		callback.onOptOutChanged(optedOut);
	}
}
