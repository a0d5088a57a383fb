/*
 * Animation listener that sets its SlidingPanel to GONE when the animation ends, while the start
 * and repeat callbacks do nothing.
 */
package com.mivorio.dev125069.app209564;

import android.view.View;
import android.view.animation.Animation;

final class SlidingPanelHideListener implements Animation.AnimationListener {
    /**
     * This is a strong reference, unlike HideOnAnimationEnd's weak one, so the panel stays
     * reachable as long as the listener does.
     */
    final SlidingPanel panel;

    SlidingPanelHideListener(SlidingPanel panel) {
        this.panel = panel;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        this.panel.setVisibility(View.GONE);
    }
}
