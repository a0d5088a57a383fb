package com.mivorio.dev125069.app209564;

/**
 * Scale listener.
 */
public interface ScaleListener {
    /**
     * Responds to a scale event.
     * @param detector The detector reporting the event - use this to retrieve extended info about event state.
     * @return true if the event was processed, false if it was ignored.
     */
    boolean onScale(MultiTouchScaleDetector detector);
}
