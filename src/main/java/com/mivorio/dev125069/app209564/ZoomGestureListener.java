/*
 * Applies each pinch event's scale factor to the view's current zoom, clamped to the range 0.9 to
 * max zoom.
 */
package com.mivorio.dev125069.app209564;

/** Zoom gesture listener. */
final class ZoomGestureListener implements GestureCallback {
    final ImageViewTouch touch;

    ZoomGestureListener(final ImageViewTouch touch) {
        this.touch = touch;
    }

    @Override
    public boolean onGesture(float scale, final float focusX, final float focusY) {

        touch.isTouching = true;

        // baseScale is updated on every event, so factors compound: base 2 and scale 1.1 give 2.2,
        // which becomes the new base.
        float newScale = touch.baseScale * scale;
        newScale = Math.min(touch.getMaxZoom(), Math.max(newScale, 0.9f));
        touch.zoomTo(newScale, focusX, focusY);
        touch.baseScale = Math.min(touch.getMaxZoom(), Math.max(newScale, 0.9f));
        // isTouching stays set, which blocks long-click handling.
        touch.zoomDirection = 1;
        touch.invalidate();

        return true;
    }
}
