package com.mivorio.dev125069.app209564;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.ads.c_2;

import java.lang.ref.WeakReference;

/**
 * Listener to take care of hiding ad banners if we couldn't get an ad, and to fire statistics events if the user
 * clicks an ad.
 */
public final class AdBannerListener implements View.OnClickListener, c_2 {
	/**
	 * A weak reference, so this listener does not keep the parent view or its activity alive.
	 */
	final WeakReference viewRef;
	final int flags;
	final int viewId;

	/**
	 * Create an AdListener. The parent and view Id are used to hide the ad when an ad could not be retrieved (see
	 * onFailedToReceiveAd)
	 * 
	 * @param parent Parent view to find the child view from
	 * @param viewId Id of the view that we should hide when we can't get any ads
	 */
	public AdBannerListener(View parent, int viewId) {
		this.viewRef = new WeakReference(parent);
		this.flags = 0;
		this.viewId = viewId;
	}
	

	@Override
	public final void a() {
		StatsTracker.trackAdClosed();
	}

	@Override
	public final void b() {
		if (viewRef != null) {
			View parent = (View) viewRef.get();
			if (parent != null) {
				View view = parent.findViewById(viewId);
				if (view != null) {
					view.setVisibility(View.GONE);
				}
			}
		}
		StatsTracker.trackAdFailed();
	}

	@Override
	public final void c() {
		StatsTracker.trackAdClicked();
	}

	@Override
	public final void d() {
	}
	@Override
	public final void e() {
		
	}


	@Override
	public final void onClick(View view) {
		Context context = view.getContext();
		if (context != null) {
			// Opening the link throws when no app can handle it. A short toast is shown instead of
			// a crash.
			try {
				UrlLauncher.open(context, "http://www.mivorio.com");
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
