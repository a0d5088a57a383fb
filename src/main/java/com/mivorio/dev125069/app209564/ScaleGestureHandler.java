/*
 * Leaves pinch tracking to the platform ScaleGestureDetector. Every touch event goes straight to
 * it, isActive follows its in-progress flag, and each scale step reaches the inherited
 * GestureCallback through ScaleListener2.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 
 * Handles zooming with the platform ScaleGestureDetector.
 *
 */
final class ScaleGestureHandler extends TouchGestureHandler {
  private ScaleGestureDetector detector;
  
  public ScaleGestureHandler(Context context) {
    ScaleListener2 listener = new ScaleListener2(this);
    this.detector = new ScaleGestureDetector(context, listener);
  }

  @Override
  public final boolean isActive() {
    return this.detector.isInProgress();
  }

  @Override
  public final boolean onTouchEvent(MotionEvent ev) {
    return this.detector.onTouchEvent(ev);
  }
}
