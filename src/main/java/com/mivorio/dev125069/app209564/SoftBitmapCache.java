/*
 * Path-keyed bitmap cache whose values are soft references, so memory pressure can clear a bitmap
 * while its key stays.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache implements BitmapCache {
    private final HashMap map;
    
    public SoftBitmapCache() {
        this.map = new HashMap();
    }
    
    @Override
    public final Bitmap get(String path) {
        // Callers check contains first. A cleared entry returns null, and callers then reload it.
        return (Bitmap) ((SoftReference) this.map.get(path)).get();
    }
    
    @Override
    public final void put(String path, Bitmap bitmap) {
        this.map.put(path, new SoftReference(bitmap));
    }
    
    @Override
    public final boolean contains(String path) {
        return this.map.containsKey(path);
    }
}
