/*
 * Lets callers fade one ImageView in or out through PhotoViewPager.fadeImage, with true for show
 * and false for hide. The view is held through a weak reference, so show and hide do nothing once
 * the view is collected, before a real view is set, or when the pager is null.
 */
package com.mivorio.dev125069.app209564;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageFadeController {
    PhotoViewPager pager = null;

    private WeakReference viewRef = null;

    public ImageFadeController(PhotoViewPager pager) {
        this.pager = pager;
        // setView(null) leaves viewRef non-null but holding nothing, and getView treats that the
        // same as having no view.
        this.setView(null);
    }

    public final void hide() {
        ImageView imageView = getView();
        if (imageView != null && pager != null) {
            pager.fadeImage(imageView, false);
        }
    }

    public final void show() {
        ImageView imageView = getView();
        if (imageView != null && pager != null) {
            pager.fadeImage(imageView, true);
        }
    }

    private ImageView getView() {
        ImageView imageView = null;
        if (viewRef != null) {
            imageView = (ImageView) viewRef.get();
        }
        return imageView;
    }

    public final void setView(ImageView view) {
        viewRef = new WeakReference(view);
    }
}
