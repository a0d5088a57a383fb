/*
 * An image view that adds touch zoom and panning on top of ImageViewTouchBase. onTouchEvent feeds
 * every event to a gesture controller, chosen by platform version in initialize. Only while that
 * controller is idle does it also feed a standard GestureDetector. When a finger lifts, it
 * animates the scale back into the range from 1 to the max zoom. baseScale follows the view's
 * scale whenever no controller gesture is active, and the inner listener's double-tap, pinch and
 * drag handling is expressed in terms of it. zoomStep is a third of the max zoom and is reset each
 * time a bitmap is set; computeZoomTarget climbs by that step and then jumps back to 1.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ImageViewTouch extends ImageViewTouchBase {
  /**
   * Handles double tap, pinch and drag relative to baseScale and getMaxZoom.
   */
  private class ZoomGestureListener implements TouchGestureHandler.GestureListener
  {
    
    public void onDoubleTap(float scale, float x, float y)
    {
      float force;
      final float maxZoom;
      final float next_scale;
      final float s, dx, dy;
      // direction 1x, next, 2x, next, 3x, next, 1x, next, ...
      maxZoom = getMaxZoom();

      // With baseScale 1 and maxZoom 4, next_scale is 1*3/3 + 1 = 2. A double tap then goes to 4
      // from a scale of 1.8 or more, and back out from a scale of 3.6 or more.
      next_scale = baseScale * (maxZoom - 1) / 3 + baseScale;

      // The 0.9 factors let a scale just short of a target count as reached. Zooming out targets
      // max(1, 1.1 * baseScale).
      if (ImageViewTouch.this.getScale() >= maxZoom * 0.9f)
      {
        force = -0.1f;
        s = Math.max(1, baseScale * 1.1f);
      }
      else
      {
        if (getScale() >= next_scale * 0.9f)
        {
          force = 0.6f;
          s = maxZoom;
        }
        else
        {
          force = 0.1f;
          s = next_scale;
        }
      }

      // Pans toward the tap by half its offset from the centre, times force. With width 1000, x =
      // 800 and force 0.1, dx = -(300/2)*0.1 = -15. The negative force used when zooming out pans
      // the other way.
      dx = -((x - (getWidth() / 2)) / 2) * force;
      dy = -((y - (getHeight() / 2)) / 2) * force;
      
      panBy(dx, dy);
      zoomTo(s, x, y);
    }
    
    public void onScale(float scale_factor, float focus_x, float focus_y) {
      // Scales only while the current scale lies within 5% of the range from baseScale to max
      // zoom. The target is baseScale times the factor, and baseScale is frozen during a
      // controller gesture, so the factor acts relative to the scale at the gesture's start.
      if (ImageViewTouch.this.getScale() >= baseScale * 0.95f && ImageViewTouch.this.getScale() <= getMaxZoom() * 1.05f)
      {
        ImageViewTouch.this.zoomToAnimated(baseScale * scale_factor, focus_x, focus_y, 1f);
      }
    }

    public void onDrag(float vx, float vy) {
      // A positive vx pans only when scrolled to the left edge (scrollX at most 0). A negative vx
      // pans only when the right edge of the view has reached the bitmap width.
      if(vx > 0) {
        if(ImageViewTouch.this.getScrollX() <= 0) {
          panBy(vx, vy);
        }
      } else if(vx < 0) {
        if(ImageViewTouch.this.getScrollX() + ImageViewTouch.this.getWidth() >= ImageViewTouch.this.getBitmapWidth()) {
          panBy(vx, vy);
        }
      }
    }

    public void onDragEnd() {
    }

    public void onDragStart() {
    }
  }
    
    protected GestureDetector gestureDetector;
    protected int touchSlop;
    /**
     * The scale at rest. onScaleChanged updates it only while no controller gesture is active.
     */
    protected float baseScale;
    protected float zoomStep;
    /**
     * Either 1 (zooming in) or -1 (the max was just reached, so the next computeZoomTarget call
     * returns 1).
     */
    protected int zoomDirection;
    protected boolean isTouching;
    protected ImageGestureListener gestureListener;
    protected ZoomGestureListener touchHandler;
    TouchGestureHandler gestureController;
    
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called after the long click was performed; the context menu it opens does the rest. */
    static void handleLongPress() {
    }

    /**
     * With maxZoom 4, zoomStep is about 1.333. From scale 1, 1 + 2.667 <= 4 gives about 2.333.
     * From 2.333, 2.333 + 2.667 > 4 gives 4 and flips the direction to -1. The following call
     * returns 1 and resets the direction to 1.
     */
    protected final float computeZoomTarget(float scale, float maxZoom) {
        float m;
        
        if (zoomDirection == 1) {
            
            float next_scale = scale + zoomStep;
            if (scale + zoomStep * 2 <= maxZoom)
            {
                m = next_scale;
            }
            else
            {
                m = maxZoom;
                zoomDirection = -1;
            }
        } else {
            m = 1;
            zoomDirection = 1;
        }
        return m;
    }
    
    @Override
    protected final void initialize() {
    	super.initialize();
        // The base class is initialized first, then the gesture objects. baseScale and
        // zoomDirection get their starting values last.
        touchSlop = ViewConfiguration.getTouchSlop();
        
        gestureListener = new ImageGestureListener(this);
        touchHandler = new ZoomGestureListener();
        
    	// Build.VERSION.SDK is a string, so it is parsed before comparing with FROYO. Older
    	// platforms get the multi-touch handler and newer ones the scale handler.
    	gestureController = (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO)
    	? new MultiTouchGestureHandler(getContext())
    			: new ScaleGestureHandler(getContext());
    			gestureController.listener = new com.mivorio.dev125069.app209564.ZoomGestureListener(this);

    			// The four-argument GestureDetector constructor, used only from Froyo up, passes
    			// true for ignoreMultitouch.
    			gestureDetector = (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO)
    			? new GestureDetector(getContext(), gestureListener)
    			: new GestureDetector(getContext(), gestureListener, null, true);
    			
		baseScale = 1f;
		zoomDirection = 1;
    }
    
    @Override
    protected void onScaleChanged(float scale) {
    	super.onScaleChanged(scale);
    	// Skipping updates mid-gesture keeps baseScale at the pinch's starting scale, which
    	// onScale multiplies by.
    	if(!gestureController.isActive()) {
    		baseScale = scale;
    	}
    }

    @Override
    public final void setImageBitmap(RotatedBitmap bitmap, boolean fit) {
        super.setImageBitmap(bitmap, fit);
        // Recomputed after every new bitmap from the current max zoom.
        zoomStep = getMaxZoom() / 3f;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// The controller sees every event. The detector gets events only while the controller is
    	// idle, so no taps or flings are detected during a pinch.
    	gestureController.onTouchEvent(event);
		if(!gestureController.isActive()) {
			gestureDetector.onTouchEvent(event);
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				isTouching = false;
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				// When a finger lifts, a scale below 1 animates back to 1 with argument 50f, and
				// one above max zoom animates back to the max with 500f.
				if (getScale() < 1f)
				{
					this.animateZoomTo(1f, 50f);
				}
				if (getScale() > getMaxZoom())
				{
					animateZoomTo(getMaxZoom(), 500f);
				}
				break;
		}
		// Always consuming the event keeps the rest of each gesture coming to this view.
		return true;
    }
    
}
