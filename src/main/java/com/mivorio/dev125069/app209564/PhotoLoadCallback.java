/*
 * Passes a loaded bitmap to a PhotoPagerImageView only if the view's tag is still a String equal
 * to expectedTag, ignoring case. This way a view that now shows another photo ignores a stale
 * result.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class PhotoLoadCallback implements ImageCallback {
    private final SoftReference viewRef;
    private final String expectedTag;

    public PhotoLoadCallback(PhotoPagerImageView photoPagerImageView, String expectedTag) {
        // A soft reference lets the view be reclaimed while the load runs, and a cleared reference
        // drops the result.
        viewRef = new SoftReference(photoPagerImageView);
        this.expectedTag = expectedTag;
    }

    @Override
    public final void onImageLoaded(BitmapDrawable result) {
        boolean matches;
        PhotoPagerImageView view = (PhotoPagerImageView) viewRef.get();
        if (view != null) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof String) {
                String currentTag = (String) tag;
                matches = currentTag == null || currentTag.equalsIgnoreCase(expectedTag);

                if (matches) {
                    view.setImageBitmapReset(result.getBitmap());
                    // Clearing the tag makes any later callback with the same tag skip this view.
                    view.setTag(null);
                }
            }
        }

    }
}
