/*
 * Turns single-finger gestures from a GestureDetector into actions on the wrapped ImageViewTouch:
 * a double tap zooms with animation toward a computed target, a fling starts an animated scroll, a
 * scroll pans directly, and a long press or confirmed single tap forwards click events. Fling and
 * scroll are ignored while more than one pointer is down or the view's gesture controller is
 * active.
 */
package com.mivorio.dev125069.app209564;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * On gesture listener.
 * Handles several things:
 * onDoubleTap
 * onFling
 * onLongPress
 * onScroll
 */
final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch touch;

    ImageGestureListener(final ImageViewTouch touch) {
        this.touch = touch;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        float scale = touch.getScale();
        float targetScale = scale;
        targetScale = touch.computeZoomTarget(scale, touch.getMaxZoom());
        // Clamps to the range 0.9 to max zoom, e.g. with max 3 a target of 5 becomes 3 and 0.5
        // becomes 0.9; storing it in baseScale makes later pinches scale from this level.
        targetScale = Math.min(touch.getMaxZoom(), Math.max(targetScale, 0.9f));
        touch.baseScale = targetScale;
        touch.zoomToAnimated(touch.baseScale, e.getX(), e.getY(), 200.0f);
        touch.invalidate();

        return super.onDoubleTap(e);
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        boolean consumed = false;
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
            return consumed;
        if (touch.gestureController.isActive()) return consumed;

        // A third of the fling velocity becomes the scroll distance, e.g. 1500 px/s scrolls 500
        // px.
        touch.scrollByAnimated(velocityX / 3, velocityY / 3);
        touch.invalidate();
        consumed = super.onFling(e1, e2, velocityX, velocityY);

        return consumed;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        super.onLongPress(e);
        // isTouching is set true by pinch handling, so a long press during a pinch fires no long
        // click.
        if (!touch.isTouching) {
            touch.performLongClick();
            ImageViewTouch.handleLongPress();
        }
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        boolean consumed = false;

        if (e1 == null || e2 == null) return consumed;
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
            return consumed;
        if (touch.gestureController.isActive()) return consumed;
        // No panning at scale exactly 1; distances are negated because they are measured from the
        // new position back to the old, so the content follows the finger.
        if (touch.getScale() == 1.0f) return consumed;

        touch.scrollBy(-distanceX, -distanceY);
        touch.invalidate();
        consumed = super.onScroll(e1, e2, distanceX, distanceY);
        return consumed;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        if (touch.performClick()) return true;
        return super.onSingleTapConfirmed(e);
    }
}
