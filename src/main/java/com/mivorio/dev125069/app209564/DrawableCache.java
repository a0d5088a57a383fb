package com.mivorio.dev125069.app209564;

import android.graphics.drawable.Drawable;

/**
 * Keyed by icon index. A key can be present while get returns null.
 */
public interface DrawableCache {
    Drawable get(int i);
    
    /**
     * true if the cache contains the supplied key.
     * @param mivorioId
     * @return true if the item is cached (note, may still be null if item has been cleared)
     */
    boolean contains(int mivorioId);
    void put(int i, Drawable drawable);
}
