package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects two-finger (multi-touch) gestures.
 */
public final class MultiTouchScaleDetector {

    Context context;
    ScaleListener listener;

    float edgeSlop;
    private float prevSpan;
    private float prevSpanX;
    private float prevSpanY;
    private float currentSpan;
    private float currentSpanX;
    private float currentSpanY;
    float spanCache;
    float focusX;
    float focusY;
    long timeDelta;

    // Current pointer data
    float pressure;
    float prevPressure;

    // Last two "touch" events received
    MotionEvent prevEvent;
    private MotionEvent currentEvent;
    float lastFocusX;
    float lastFocusY;

    // flags indicating the current gesture's state
    boolean inProgress;
    boolean pending;

    /**
     * Returns the x-coordinate of the second pointer, shifted by the difference
     * between the event's local and raw coordinates.
     */
    static float getSecondRawX(final MotionEvent event) {
        // The event must have at least two pointers.
        return event.getX() - event.getRawX() + event.getX(1);
    }

    /**
     * Returns the y-coordinate of the second pointer, shifted by the difference
     * between the event's local and raw coordinates.
     */
    static float getSecondRawY(final MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }

    /**
     * Create a new instance of a MultiTouchScaleDetector. A context is required for
     * retrieval of parameters like edge slop (from ViewConfiguration).
     * @param context      the application's context
     * @param listener the scale listener to be notified
     */
    public MultiTouchScaleDetector(final Context context, final ScaleListener listener) {
        final ViewConfiguration vc = ViewConfiguration.get(context);

        this.context = context;
        this.listener = listener;
        // The edge slop is in pixels, scaled for screen density.
        edgeSlop = vc.getScaledEdgeSlop();
    }

    /**
     * Resets the gesture state and recycles the stored touch events.
     */
    void reset() {
        // These events are owned copies from obtain(). They are recycled back to the pool and
        // nulled so they are never touched again.
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        pending = false;
        inProgress = false;
    }

    /**
     * Return the current distance between the two pointers forming the gesture in progress.
     * @return Distance between pointers in pixels.
     */
    public final float getCurrentSpan() {
        // -1 means not yet computed, and update() sets it. Spans of 3 and 4 give 5.
        if (currentSpan == -1) {
            final float spanX = currentSpanX;
            final float spanY = currentSpanY;
            currentSpan = (float)Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return currentSpan;
    }

    /**
     * Return the previous distance between the two pointers forming the gesture in progress.
     * @return Previous distance between pointers in pixels.
     */
    public final float getPrevSpan() {
        if (prevSpan == -1) {
            final float spanX = prevSpanX;
            final float spanY = prevSpanY;
            prevSpan = (float)Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return prevSpan;
    }

    /**
     * Updates internal state and calculations that depend on the most recent MotionEvent.
     */
    void update(MotionEvent event) {
        // Recycle previous event if there was one
        if (currentEvent != null) {
            // The previous owned copy goes back to the pool before it is replaced.
            currentEvent.recycle();
        }

        // The event is copied because the framework may reuse the passed event after dispatch.
        currentEvent = MotionEvent.obtain(event);
        // Clears the cached spans so the getters recompute them from the new event.
        currentSpan = -1;
        prevSpan = -1;
        spanCache = -1;

        // previous event cache
        MotionEvent prev = prevEvent;
        // prevEvent must already be set and hold two pointers, or this throws.
        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);

        // Current event cache
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);

        // spans
        final float cvx = cx1 - cx0;
        final float cvy = cy1 - cy0;
        prevSpanX = px1 - px0;
        prevSpanY = py1 - py0;
        currentSpanX = cvx;
        currentSpanY = cvy;
        // The focus is the midpoint of the two pointers: x0 of 100 and x1 of 300 give 200.
        focusX = cx0 + cvx * 0.5f;
        focusY = cy0 + cvy * 0.5f;

        // Calculate time delta
        timeDelta = (event.getEventTime() - prev.getEventTime());

        // Pressure
        pressure = event.getPressure(0) + event.getPressure(1);
        // The pressures of both pointers are summed for each event.
        prevPressure = prev.getPressure(0) + prev.getPressure(1);
    }

}
