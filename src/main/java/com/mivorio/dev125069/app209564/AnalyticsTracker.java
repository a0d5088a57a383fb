/*
 * Holds the app's single analytics tracker, reached through getInstance. Call init with a context
 * before any tracking; until a tracker exists, the event, screen, callback and opt-out methods do
 * nothing. The first successful init also registers an OptOutListener and installs an
 * uncaught-exception handler.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;

public final class AnalyticsTracker {
	private static boolean enabled = true;
	private Context appContext;

	private com.google.analytics.tracking.android.ap analytics;
	private com.google.analytics.tracking.android.bn tracker;

	AnalyticsTracker() {
	}

	public void init(Context context) {
		// This is read before appContext is set, so the one-time block runs on the first call that
		// finds appContext null. If that call passes a null context, a later call gets another
		// chance.
		boolean needsInit = appContext == null;
		if (context != null && enabled) {
			appContext = context.getApplicationContext();

			analytics = com.google.analytics.tracking.android.ap.a(context);
			tracker = analytics.a("UA-XXXXXXXX-X");
			tracker.a(true);

			tracker.b("3.0.10");

		}
		if (needsInit) {
			// Should any init only needed the first time come here
			if (tracker != null) {
				setCallback(new OptOutListener(this));

				// This code catches unhandled exceptions and sends them to Google Analytics
				com.google.analytics.tracking.android.v uncaughtExceptionHandler = com.google.analytics.tracking.android.v.a();
				uncaughtExceptionHandler.a(300);
				// The current default handler is read before it is replaced and is passed to the
				// new one.
				Thread.setDefaultUncaughtExceptionHandler(new com.google.analytics.tracking.android.s(tracker, uncaughtExceptionHandler, Thread.getDefaultUncaughtExceptionHandler(), appContext));
			}
		}
	}

	public static AnalyticsTracker getInstance() {
		return InstanceHolder.instance;
	}

	public void setStatsEnabled(boolean enable) {
		StatsTracker.setEnabled(appContext, enable);
	}

	public void trackDefaultEvent() {
		trackEvent("", "", "", 0L);
	}

	public void trackEvent(String category, String action, String label, Long value) {
		if (tracker != null &&  enabled) { 
			// A null label is replaced with the package name, so every event carries a label.
			label = null != label ? label : "com.mivorio.dev125069.app209564";
			tracker.a(category, action, label, value);
		}
	}
	
	public void trackScreen(String screen) {
		sendScreenView(screen);
	}

	public void sendScreenView(String screen) {
		if (tracker != null &&  enabled) {
			tracker.c(screen);
		}
	}

	public void setCallback(AnalyticsCallback callback) {
		if (analytics != null)
			analytics.a(new TrackerCallbackAdapter(this, callback));
	}

	public void setOptOut(boolean optOut) {
		if (analytics != null)
			analytics.b(optOut);
	}
}
