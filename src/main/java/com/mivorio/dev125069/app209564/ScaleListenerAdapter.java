package com.mivorio.dev125069.app209564;

/**
 * Scale listener implementation that accepts every event.
 */

public class ScaleListenerAdapter implements ScaleListener {
    @Override
    public boolean onScale(TwoFingerGestureTracker detector) {
        // Always reports the event as handled. Subclass to react.
        return true;
    }

}
