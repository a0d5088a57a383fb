package com.mivorio.dev125069.app209564;

/**
 * Zoom target for both gesture handlers. scale is relative to the last event they accepted, and
 * focus is in view coordinates.
 */
public interface GestureCallback {
    /**
     * Do something based on the gesture.
     *
     * @param scale The scale factor which has to be applied
     * @param pinchFocusX The X-coordinate of the focus point.
     * @param pinchFocusY The Y-coordinate of the focus point.
     * @return True when the gesture was used, false otherwise.
     */
    boolean onGesture(float scale, float pinchFocusX, float pinchFocusY);
}
