/*
 * Posted to the loader's handler so that a loaded bitmap reaches the request's ImageCallback on
 * the handler's thread.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDelivery implements Runnable {
    final BitmapDrawable drawable;
    final BitmapRequest request;
    final BitmapQueueRunner runner;
    
    BitmapDelivery(BitmapQueueRunner runner, BitmapRequest request, BitmapDrawable drawable) {
        this.runner = runner;
        this.request = request;
        this.drawable = drawable;
    }
    
    @Override
    public final void run() {
        // A request queued without a callback is dropped here.
        if (this.request.callback != null)
            this.request.callback.onImageLoaded(this.drawable);
    }
}
