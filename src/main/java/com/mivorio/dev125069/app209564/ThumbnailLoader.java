/*
 * Serves icons from the activity_icons resource array by index. A cached drawable is returned at
 * once. On a miss, getThumbnail returns null and queues the index, and IconQueueRunner later
 * delivers the drawable to the callback through the handler.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.mivorio.dev125069.app2095642015.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Manages the request list and retrieves icons from cache.
public class ThumbnailLoader {
    final DrawableCache cache;
    /**
     * The handler binds to the thread that constructs the loader, and every delivery callback runs
     * there.
     */
    final Handler handler = new Handler();
    final List requests;
    
    private final IconQueueRunner runner = new IconQueueRunner(this);
    
    WeakReference contextRef = null;
    /**
     * The typed array is held weakly; once it is collected, uncached indices get no callback.
     */
    WeakReference arrayRef = null;
    
    public static ThumbnailLoader getInstance(Context context) {
        return new ThumbnailLoader(new SoftDrawableCache(), context);
    }
    
    private ThumbnailLoader(DrawableCache drawableCache, Context context) {
        this.cache = drawableCache;
        this.requests = Collections.synchronizedList(new ArrayList());
        this.contextRef = new WeakReference(context);

        // The context must be non-null, because its resources are read here.
        Resources r = context.getResources();
        if (r != null) {
            this.arrayRef = new WeakReference(r.obtainTypedArray(R.array.activity_icons));
        }
    }
    
    public final Drawable getThumbnail(int mivorioId, DrawableCallback drawableCallback) {
        IconRequest item = null;
        if (this.cache.contains(mivorioId)) {
            Drawable drawable = this.cache.get(mivorioId);
            if (drawable != null) {
                // A hit is returned synchronously and no callback is queued.
                return drawable;
            }
        }

                item = new IconRequest(this);
                item.index = mivorioId;
                item.callback = drawableCallback;
        // The shared enqueue starts a worker thread when this request makes the list non-empty.
        AppSettings.enqueue(this.requests, item, runner);
        return null;
    }
}
