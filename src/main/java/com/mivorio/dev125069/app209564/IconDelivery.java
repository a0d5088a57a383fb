/*
 * Posted to the ThumbnailLoader's handler so that an icon reaches its DrawableCallback on that
 * handler's thread.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.drawable.Drawable;

final class IconDelivery implements Runnable {
    final Drawable drawable;
    final IconRequest request;
    final IconQueueRunner runner;
    
    IconDelivery(IconQueueRunner runner, IconRequest request, Drawable drawable) {
        this.runner = runner;
        this.request = request;
        this.drawable = drawable;
    }
    
    @Override
    public final void run() {
        // A request without a callback is dropped here.
        if (this.request.callback != null)
            this.request.callback.onDrawableLoaded(this.drawable);
    }
}
