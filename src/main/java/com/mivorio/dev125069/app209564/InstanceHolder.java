/*
 * The static field is initialised on first access, which gives lazy creation of the single
 * tracker.
 */
package com.mivorio.dev125069.app209564;

final class InstanceHolder {
	public static final AnalyticsTracker instance = new AnalyticsTracker();
}
