package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconQueueRunner implements Runnable {
	final ThumbnailLoader loader;

	IconQueueRunner(ThumbnailLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// Locks on the runner, so two worker threads never drain the queue at the same time.
		synchronized(this) {
			while(loader.requests.size() > 0) {
				// Oldest request first.
				IconRequest icon = (IconRequest)loader.requests.remove(0);
				if (icon != null) {
					if (loader.cache.contains(icon.index)) {
						// Cache item exists (but could be null)
						Drawable drawable = loader.cache.get(icon.index);
						if (drawable != null) {
							// Cache item is already in memory; the delivery holds it until it runs.
						    loader.handler.post(new IconDelivery(this, icon, drawable));
							continue;
						}
					}
					// Not in cache, attempt to load from the icon array
					Context context = null; 
					if (loader.contextRef != null)
						context = (Context)loader.contextRef.get(); 
					TypedArray arr = null;
					if (loader.arrayRef != null)
						arr = (TypedArray)loader.arrayRef.get();
					if (context != null) {
						if (arr != null) {
					                // An out-of-range index, a collected context or array, or a
					                // null drawable ends the request with no callback.
					                if(icon.index >= 0 && icon.index < arr.length()) {
			                            Drawable drawable = arr.getDrawable(icon.index);
			                            if (drawable != null) {
			                            	loader.cache.put(icon.index, drawable);
			                            	loader.handler.post(new IconDelivery(this,  icon,  drawable));
			                            }
					                }
						}
					}
				}
			} // while

		}
	}
}
