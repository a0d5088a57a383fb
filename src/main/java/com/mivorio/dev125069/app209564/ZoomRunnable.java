/*
 * Animates a zoom about a fixed focus point by posting itself again on the view's handler each run
 * until the duration has passed.
 */
package com.mivorio.dev125069.app209564;

/**
 * Zoom runnable.
 */
final class ZoomRunnable implements Runnable {

    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float startScale;
    final float deltaScale;
    final float focusX;
    final float focusY;

    ZoomRunnable(final ImageViewTouchBase view, final float duration, final long startTime, final float startScale, final float deltaScale, final float focusX, final float focusY) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        float currentMs = Math.min(duration, now - startTime);
        // deltaScale is a per-millisecond rate applied linearly; start 1, delta 0.005 and duration
        // 200 give 1.5 at 100 ms and 2.0 at the end, since elapsed time is capped at the duration.
        float newZoom = startScale + deltaScale * currentMs;
        view.zoomTo(newZoom, focusX, focusY);

        if (currentMs < duration) {
            view.handler.post(this);
        }
    }
}
