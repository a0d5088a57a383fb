/*
 * Passes each platform scale step, with its scale factor and focus point, to the GestureCallback
 * held by its ScaleGestureHandler.
 */
package com.mivorio.dev125069.app209564;

import android.view.ScaleGestureDetector;

final class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  final ScaleGestureHandler outer;

  ScaleListener2(ScaleGestureHandler scaleGestureHandler) {
    this.outer = scaleGestureHandler;
  }

  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    GestureCallback gestureCallback = this.outer.listener;
    
    // currently unused
    detector.getCurrentSpan();
    detector.getPreviousSpan();
    
    float scale = detector.getScaleFactor();
    
    float fx = detector.getFocusX();
    float fy = detector.getFocusY();

    // The returned value matters: when onScale returns false, the platform detector keeps
    // measuring the factor from the last accepted step.
    return gestureCallback.onGesture(scale, fx, fy);
  }
}
