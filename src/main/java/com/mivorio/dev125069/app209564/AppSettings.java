package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Manages the request list and retrieves bitmaps from cache.
public class AppSettings {
    final BitmapCache cache;
    /**
     * Bound to the looper of the constructing thread. Callbacks run there.
     */
    final Handler handler = new Handler();
    /**
     * Requests are appended by load and removed from the front by the runner thread.
     */
    final List requests;
    
    private final BitmapQueueRunner runner = new BitmapQueueRunner(this);
    
    WeakReference contextRef = null;
    
    public static AppSettings getInstance(Context context) {
        return new AppSettings(new SoftBitmapCache(), context);
    }
    
    private AppSettings(BitmapCache bitmapCache, Context context) {
        this.cache = bitmapCache;
        this.requests = Collections.synchronizedList(new ArrayList());
        this.contextRef = new WeakReference(context);
    }
    
    /**
     * The path is relative to the app's assets. On a hit, each call wraps the cached bitmap in a
     * new drawable. On a miss it returns null and calls back later.
     */
    public final BitmapDrawable loadImage(String path, ImageCallback imageCallback) {
        BitmapRequest item = null;
        if (this.cache.contains(path)) {
            Bitmap bitmap = this.cache.get(path);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }

        item = new BitmapRequest(this);
        item.path = path;
        item.callback = imageCallback;
        enqueue(this.requests, item, runner);
        return null;
    }

    /**
     * A worker leaves once it finds the list empty, so the request that fills an empty list starts
     * one. Workers share the runner, which drains the list one at a time. ThumbnailLoader queues
     * its requests here too.
     */
    static void enqueue(List requests, Object item, Runnable runner) {
        synchronized (requests) {
            requests.add(item);
            if (requests.size() == 1) {
                new Thread(runner).start();
            }
        }
    }

}
