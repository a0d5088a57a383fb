package com.mivorio.dev125069.app209564;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * A listener which is triggered when the animation is done.
 * It keeps a weak reference to the animated view and sets its visibility
 * when the animation ends.
 */
final class HideOnAnimationEnd implements Animation.AnimationListener {
    final WeakReference viewRef;
    final int endVisibility;

    /**
     * Create a listener which changes the view visibility after an animation
     * to {@link View#GONE}.
     * The provided view does not need to have the target visibility.
     * @param view The view to work on.
     */
    public HideOnAnimationEnd(View view) {
        // Weak, so the listener does not keep a removed view alive. If the view is collected
        // before the end, nothing happens.
        this.viewRef = new WeakReference(view);
        this.endVisibility = View.GONE;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * Visibility changes only at the end; the view keeps its current visibility while the
     * animation runs.
     */
    public final void onAnimationEnd(Animation animation) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.endVisibility);
        }
    }
}
