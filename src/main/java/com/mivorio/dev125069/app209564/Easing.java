package com.mivorio.dev125069.app209564;

/**
 * Provides a cubic easing function.
 */
public final class Easing {

    /**
     * Applies ease-out cubic easing to a value.
     * Useful for scroll animations.
     * @param time  progress time, measured in the same units as completeTime.
     * @param change change value
     * @param completeTime total completion time
     * @return value adjusted for time
     */
    public static float easeOutCubic(final float time, final float change, final float completeTime) {
        // t runs from -1 at time 0 to 0 at completeTime. At half the time, t is -0.5, so the
        // result is change * 0.875. A zero completeTime gives a non-finite result.
        final float t = time / completeTime - 1.0f;
        return change * (t * t * t + 1.0f);
    }

}
