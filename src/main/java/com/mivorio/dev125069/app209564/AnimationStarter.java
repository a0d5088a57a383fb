/*
 * Runnable that starts an animation on a view when it runs, typically after being posted for
 * later.
 */
package com.mivorio.dev125069.app209564;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    /**
     * The view is held weakly so that a pending runnable does not keep the view alive.
     */
    private final WeakReference viewRef;
    private final Animation animation;
    
    public AnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference(view);
        this.animation = animation;
    }
    
    @Override
    public final void run() {
        View view = (View)this.viewRef.get();
        // Views that are gone, or that have already been collected, are not animated.
        if ((view != null) && (animation != null) && (view.getVisibility() != View.GONE))
            view.startAnimation(animation);
    }
}
