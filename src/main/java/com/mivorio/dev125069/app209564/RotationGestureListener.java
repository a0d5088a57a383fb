/*
 * Turns a MultiTouchScaleDetector step into a call to the handler's GestureCallback with the span
 * ratio and focus point. The result tells MultiTouchGestureHandler whether to move its baseline
 * event forward.
 */
package com.mivorio.dev125069.app209564;

final class RotationGestureListener extends SimpleScaleListener {
    final MultiTouchGestureHandler outer;

    RotationGestureListener(MultiTouchGestureHandler multiTouchGestureHandler) {
        this.outer = multiTouchGestureHandler;
    }

    @Override
    public final boolean onScale(MultiTouchScaleDetector detector) {
        GestureCallback gestureCallback = this.outer.listener;

        detector.getCurrentSpan();
        detector.getPrevSpan();

        // -1 marks an unset cache. For example, a current span of 300 and a previous span of 200
        // give a scale of 1.5.
        if (detector.spanCache == -1) {
            // Check if cache is invalid.
            detector.spanCache = detector.getCurrentSpan() / detector.getPrevSpan();
        }
        float scaling = detector.spanCache;

        // focus points
        float fx = detector.focusX;
        float fy = detector.focusY;

        return gestureCallback.onGesture(scaling, fx, fy);
    }
}
