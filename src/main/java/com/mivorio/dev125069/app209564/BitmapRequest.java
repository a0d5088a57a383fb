/*
 * One queued asset load: the path to open and the callback to notify.
 */
package com.mivorio.dev125069.app209564;

final class BitmapRequest {
    public String path;
    public ImageCallback callback;
    final AppSettings loader;
    
    BitmapRequest(AppSettings loader) {
        this.loader = loader;
    }
}
