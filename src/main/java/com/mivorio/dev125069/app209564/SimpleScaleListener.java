package com.mivorio.dev125069.app209564;

/**
 * Scale listener implementation that accepts every event.
 */

public class SimpleScaleListener implements ScaleListener {
    @Override
    public boolean onScale(MultiTouchScaleDetector detector) {
        // Always reports the event as handled. Subclass to react.
        return true;
    }

}
