/*
 * Worker body that drains AppSettings' shared request list. Each request is served from the cache
 * when the bitmap is still held there; otherwise it is decoded from the asset at its path, cached,
 * and then delivered through BitmapDelivery.
 */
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
		// Workers share this runner. A worker started while another is still running waits here,
		// and then usually finds the list already drained.
		synchronized(this) {
			while(loader.requests.size() > 0) {
				BitmapRequest request = (BitmapRequest)loader.requests.remove(0);
				if (loader.cache.contains(request.path)) {
					// Cache item exists (but could be null)
					Bitmap bitmap = loader.cache.get(request.path);
					if (bitmap != null) {
						// Cache item is already in memory
					    loader.handler.post(new BitmapDelivery(this, request, new BitmapDrawable(bitmap)));
						continue;
					}
				}
				// Not in cache, attempt to pull from asset file
				Context context = null;
				if (loader.contextRef != null)
					context = (Context)loader.contextRef.get(); 
				// When the context has been collected, or the asset open fails, the request is
				// dropped and its callback is never called.
				if (context != null) {
                    // The stream is closed once the drawable has been decoded from it.
                    try (InputStream stream = context.getResources().getAssets().open(request.path)) {
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), stream);
                        loader.cache.put(request.path, drawable.getBitmap());
                        loader.handler.post(new BitmapDelivery(this,  request,  drawable));
                    } catch (IOException e) {
                    }
				}
			} // while

		}
	}
}
