package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.mivorio.dev125069.app2095642015.R;

/**
 * The photo pager. A horizontal drag on a zoomed photo pans it until its edge, and only then pages.
 */
public class PhotoViewPager extends ViewPager {
    private float lastX;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new page is showing: the photos of the other pages are shown whole again. */
    void onPageChanged() {
        PhotoPagerImageView current = getCurrentPhoto();
        for (int i = 0; i < getChildCount(); i++) {
            View photo = getChildAt(i).findViewById(R.id.photo);
            if (photo != current && photo instanceof PhotoPagerImageView) {
                ((PhotoPagerImageView) photo).zoomTo(1f, 0, 0);
                ((PhotoPagerImageView) photo).zoomDirection = 1;
            }
        }
    }

    /** Fades the image in, or out to GONE. */
    void fadeImage(ImageView image, boolean show) {
        AlphaAnimation fade = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
        fade.setDuration(300);
        if (show) {
            image.setVisibility(VISIBLE);
        } else {
            fade.setAnimationListener(new HideOnAnimationEnd(image));
        }
        post(new AnimationStarter(image, fade));
    }

    PhotoPagerImageView getCurrentPhoto() {
        PhotoViewerFragment page = (PhotoViewerFragment) ((GalleryPagerAdapter) getAdapter()).getCachedFragment(getCurrentItem());
        return page == null || page.getView() == null ? null : (PhotoPagerImageView) page.getView().findViewById(R.id.photo);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            PageDirection direction = ev.getX() > lastX ? PageDirection.TO_PREVIOUS : PageDirection.TO_NEXT;
            lastX = ev.getX();
            PhotoPagerImageView photo = getCurrentPhoto();
            // A move of more than one finger is a pinch, which belongs to the photo
            if (ev.getPointerCount() > 1 || photo != null && !photo.canPage(direction)) {
                return false;
            }
        } else {
            lastX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
