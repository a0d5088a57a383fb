package com.mivorio.dev125069.app209564;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference viewRef;
    private final Animation animation;
    
    public AnimationStarter(View paramView, Animation paramAnimation) {
        this.viewRef = new WeakReference(paramView);
        this.animation = paramAnimation;
    }
    
    @Override
    public final void run() {
        View local = (View)this.viewRef.get();
        Animation animtion = this.animation;
        // 8 is View.GONE. Views that are gone, or that have already been collected, are not
        // animated.
        if ((local != null) && (animtion != null) && (local.getVisibility() != 8))
            local.startAnimation(animtion);
    }
}
