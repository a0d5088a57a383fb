/*
 * Turns an analytics opt-out change into the inverse stats-enabled setting.
 */
package com.mivorio.dev125069.app209564;

final class OptOutListener implements AnalyticsCallback {
	final AnalyticsTracker tracker;

	OptOutListener(AnalyticsTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onOptOutChanged(boolean optedOut) {
		// The singleton is used here, not the stored tracker.
		AnalyticsTracker.getInstance().setStatsEnabled(!optedOut);
	}
}
