package com.mivorio.dev125069.app209564;

import android.view.MotionEvent;

/**
 * Base for zoom gesture handlers. listener must be set before scale events arrive, because both
 * scale listeners call it without a null check.
 */
public abstract class TouchGestureHandler {
    GestureCallback listener;

    /** Marks ImageViewTouch's own gesture methods; the pinch reaches the view through listener. */
    interface GestureListener {
    }

    /**
     * Common interface for handling touches for zoom + rotation support.
     */
    public TouchGestureHandler() {
    }

    /**
     * Returns whether a scale gesture is currently in progress.
     */
    public abstract boolean isActive();

    /**
     * Handle the touch event.
     * @param ev The MotionEvent
     */
    public abstract boolean onTouchEvent(MotionEvent ev);

}
