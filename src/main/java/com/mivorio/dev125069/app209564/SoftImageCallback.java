/*
 * Delivers a loaded image to an ImageView held only through a soft reference, so a pending load
 * does not keep the view reachable.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Resolves a soft reference for the image view, then displays the image.
 */
public final class SoftImageCallback implements ImageCallback {

    private final SoftReference viewRef;
    private final String key;

    public SoftImageCallback(ImageView view, String url) {
        viewRef = new SoftReference(view);
        key = url;
    }

    @Override
    public void onImageLoaded(BitmapDrawable image) {
        ImageView view = (ImageView)viewRef.get();
        if (view != null) {
            final Object tag = view.getTag();

            // The image is applied only while the view's tag is the String key it was requested
            // for, compared ignoring case; a view retagged with another path, or one whose tag was
            // cleared to null, discards it, and clearing the tag afterwards stops a second
            // delivery.
            if (tag != null && tag instanceof String) {
                String ivReference = (String)tag;
                final boolean refMatches =
                        (ivReference != null) ?
                                ivReference.equalsIgnoreCase(key) :
                                true;
                if (refMatches) {
                    view.setImageDrawable(image);
                    view.setTag(null);
                }
            }
        }
    }
}
