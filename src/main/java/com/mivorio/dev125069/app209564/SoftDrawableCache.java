/*
 * Cache keyed by integer id whose values are soft references, so a drawable can be cleared under
 * memory pressure while its key stays present.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftDrawableCache implements DrawableCache {
    private final HashMap map;
    
    public SoftDrawableCache() {
        this.map = new HashMap();
    }
    
    @Override
    public final Drawable get(int mivorioId) {
        // The int key is autoboxed to Integer, matching the keys that put stores. Callers check
        // contains first.
        return (Drawable) ((SoftReference) this.map.get(mivorioId)).get();
    }
    
    @Override
    public final void put(int mivorioId, Drawable drawable) {
        this.map.put(mivorioId, new SoftReference(drawable));
    }
    
    @Override
    public final boolean contains(int mivorioId) {
        return this.map.containsKey(mivorioId);
    }
}
