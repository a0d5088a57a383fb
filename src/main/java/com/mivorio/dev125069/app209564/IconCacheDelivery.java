package com.mivorio.dev125069.app209564;

import android.graphics.drawable.Drawable;

final class IconCacheDelivery implements Runnable {
    final IconRequest request;
    final IconQueueRunner runner;
    
    IconCacheDelivery(IconQueueRunner iconrunner, IconRequest item) {
        this.runner = iconrunner;
        this.request = item;
    }
    
    @Override
    public final void run() {
        if (this.request.callback != null) {
            // Reads the cache at delivery time. If the soft entry was cleared since it was queued,
            // the callback is never called.
            Drawable drawable = this.runner.loader.cache.get(this.request.index);
            if (drawable != null)
                this.request.callback.onDrawableLoaded(drawable);
        }
    }
}
