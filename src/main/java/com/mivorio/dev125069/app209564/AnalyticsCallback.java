/*
 * Receives the analytics opt-out flag each time it changes.
 */
package com.mivorio.dev125069.app209564;

public interface AnalyticsCallback {
	void onOptOutChanged(boolean optedOut);
}
