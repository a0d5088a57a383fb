package com.mivorio.dev125069.app209564;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapCacheDelivery implements Runnable {
    final BitmapRequest request;
    final BitmapQueueRunner runner;
    
    BitmapCacheDelivery(BitmapQueueRunner bitmaprunner, BitmapRequest bitmaprequest) {
        this.runner = bitmaprunner;
        this.request = bitmaprequest;
    }
    
    @Override
    public final void run() {
        if (this.request.callback != null) {
            // Read again at delivery time. A bitmap cleared since queuing means the callback is
            // never called.
            Bitmap bitmap = this.runner.loader.cache.get(this.request.path);
            if (bitmap != null)
                this.request.callback.onImageLoaded(new BitmapDrawable(bitmap));
        }
    }
}
