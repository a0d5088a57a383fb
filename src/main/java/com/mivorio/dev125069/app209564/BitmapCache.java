package com.mivorio.dev125069.app209564;

import android.graphics.Bitmap;

/**
 * Keyed by asset path. A key can be present while get returns null.
 */
public interface BitmapCache {
    Bitmap get(String path);
    
    /**
     * true if the cache contains the supplied key.
     * @param path
     * @return true if the item is cached (note, may still be null if item has been cleared)
     */
    boolean contains(String path);
    void put(String path, Bitmap bitmap);
}
