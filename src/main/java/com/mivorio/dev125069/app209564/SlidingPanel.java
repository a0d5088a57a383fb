/*
 * Shows or hides a panel with an optional vertical slide, and saves the shown flag so the panel
 * comes back GONE or VISIBLE after recreation.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/** The caption panel: slides out of view or back in, and keeps that state across recreation. */
public class SlidingPanel extends LinearLayout {
    /**
     * Starts true, so setShown(true, ...) on a new panel returns at once.
     */
    private boolean shown = true;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides the panel, sliding it down and out or up and in when animated. */
    public void setShown(boolean visible, boolean animate) {
        if (visible == shown) {
            return;
        }
        shown = visible;
        clearAnimation();
        // When hiding with animation the panel stays VISIBLE so the slide can be seen; the hide
        // listener is attached only in that case.
        setVisibility(visible || animate ? VISIBLE : GONE);
        if (animate) {
            // Y runs in multiples of the panel's own height: from 1 to 0 slides up into place, and
            // from 0 to 1 slides down out of view.
            Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, visible ? 1 : 0, Animation.RELATIVE_TO_SELF, visible ? 0 : 1);
            slide.setDuration(300);
            if (!visible) {
                slide.setAnimationListener(new SlidingPanelHideListener(this));
            }
            startAnimation(slide);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = shown;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        shown = saved.shown;
        setVisibility(shown ? VISIBLE : GONE);
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SlidingPanelSavedStateCreator();
        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // Reads the flag in the same order writeToParcel writes it, after the super state.
            shown = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(shown ? 1 : 0);
        }
    }
}
