package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapQueueRunner implements Runnable {
	final AppSettings loader;

	BitmapQueueRunner(AppSettings loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// Locks on the runner, so two worker threads never drain the queue at the same time.
		synchronized(this) {
			while(loader.requests.size() > 0) {
				BitmapRequest icon = (BitmapRequest)loader.requests.remove(0);
				if (loader.cache.contains(icon.path)) {
					// Cache item exists (but could be null)
					Bitmap bitmap = loader.cache.get(icon.path);
					if (bitmap != null) {
						// Cache item is already in memory
					    loader.handler.post(new BitmapDelivery(this, icon, new BitmapDrawable(bitmap)));
						continue;
					}
				}
				// Not in cache, attempt to pull from asset file
				Context context = null;
				if (loader.contextRef != null)
					context = (Context)loader.contextRef.get(); 
				if (context != null) {
                    // If the asset cannot be opened, the IOException drops the request without
                    // a callback.
                    try (InputStream stream = context.getResources().getAssets().open(icon.path)) {
                        BitmapDrawable drawbale = new BitmapDrawable(context.getResources(), stream);
                        // Only the bitmap is cached. Later hits wrap it in a new drawable.
                        loader.cache.put(icon.path, drawbale.getBitmap());
                        loader.handler.post(new BitmapDelivery(this,  icon,  drawbale));
                    } catch (IOException e) {
                    }
				}
			} // while

		}
	}
}
