package com.mivorio.dev125069.app209564;

import android.graphics.RectF;

/**
 * Scroll runnable.
 * Implements the runnable interface for a scroll animation.
 */
final class ScrollRunnable implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    float lastY;
    final float deltaX;
    final float deltaY;
    float lastX;

    /**
     * Instantiate the runnable.
     * @param startTime the start time of the scroll.
     * @param deltaX the change in the X direction.
     * @param deltaY the change in the Y direction.
     */
    ScrollRunnable(final ImageViewTouchBase view, final long startTime, final float deltaX, final float deltaY) {
        this.view = view;
        duration = 500.0f;
        this.startTime = startTime;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        lastX = 0;
        lastY = 0;
    }

    @Override
    public void run() {
        // startTime must come from the same clock.
        long now = System.currentTimeMillis();
        // Capped so the last frame lands exactly on the full delta. At 250 of 500 ms, 87.5% of it
        // is covered.
        final float elapsed = Math.min(duration, now - startTime);
        float newX = Easing.easeOutCubic(elapsed, deltaX, duration);
        float newY = Easing.easeOutCubic(elapsed, deltaY, duration);
        // panBy takes increments, so only the change since the last frame is passed.
        final float adjX = newX - lastX;
        final float adjY = newY - lastY;
        view.panBy(adjX, adjY);
        lastX = newX;
        lastY = newY;

        if (elapsed < duration) {
            // Reposted until the duration is reached.
            view.handler.post(this);
        }
        else {
            // After the last frame, any offset that getCenter reports is scrolled away.
            RectF r = view.getCenter();
            if (r.left != 0 || r.top != 0)
                view.scrollBy(r.left, r.top);
        }
    }
}
