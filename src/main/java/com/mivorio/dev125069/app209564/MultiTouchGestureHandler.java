/*
 * Detects two-finger pinches with a MultiTouchScaleDetector and reports each step through
 * RotationGestureListener.onScale. A pinch starts only when both of the first two pointers are
 * inside the screen less an edge margin. Otherwise the detector waits in a pending state, tracking
 * the usable pointer as the focus, until a move brings both pointers inside. While a pinch runs,
 * moves are reported, and lifting a pointer or a cancel ends it.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

final class MultiTouchGestureHandler extends TouchGestureHandler {
    private MultiTouchScaleDetector detector;

    public MultiTouchGestureHandler(Context context) {
        RotationGestureListener listener = new RotationGestureListener(this);

        this.detector = new MultiTouchScaleDetector(context, listener);
    }

    @Override
    public final boolean isActive() {
        // Only a running pinch counts as active, and the pending state returns false.
        return this.detector.inProgress;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        boolean handled = true;
        int index;

        MultiTouchScaleDetector gesture = this.detector;
        // The action is compared without masking. ACTION_POINTER_DOWN therefore matches a new
        // pointer at index 0 and ACTION_POINTER_2_DOWN one at index 1, while a down at index 2
        // matches no case.
        int action = ev.getAction();
        if (!gesture.inProgress) {
            switch (action) {
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_2_DOWN: {
                    if (ev.getPointerCount() >= 2) {
                        DisplayMetrics metrics = gesture.context.getResources().getDisplayMetrics();
                        // lastFocusX and lastFocusY are reused here as the right and bottom
                        // limits. For example, with a 480-pixel-wide screen and an edge slop of
                        // 20, the limit is 460, so a pointer at raw x 470 counts as bad.
                        gesture.lastFocusX = metrics.widthPixels - gesture.edgeSlop;
                        gesture.lastFocusY = metrics.heightPixels - gesture.edgeSlop;
                        gesture.reset();
                        // A copy is kept because the platform reuses dispatched events, and this
                        // copy is the baseline that later moves are measured against.
                        gesture.prevEvent = MotionEvent.obtain(ev);
                        gesture.timeDelta = 0;

                        gesture.update(ev);

                        // a pointer near the screen edges makes the gesture sloppy
                        float edgeSlop = gesture.edgeSlop;
                        float rightEdge = gesture.lastFocusX;
                        float bottomEdge = gesture.lastFocusY;
                        // The edge tests use raw screen coordinates, but the focus below uses
                        // view-relative getX and getY.
                        float rawX = ev.getRawX();
                        float rawY = ev.getRawY();
                        float secondRawX = MultiTouchScaleDetector.getSecondRawX(ev);
                        float secondRawY = MultiTouchScaleDetector.getSecondRawY(ev);
                        boolean firstBad = rawX < edgeSlop || rawY < edgeSlop
                                || rawX > rightEdge || rawY > bottomEdge;
                        boolean secondBad = secondRawX < edgeSlop || secondRawY < edgeSlop
                                || secondRawX > rightEdge || secondRawY > bottomEdge;
                        // When both pointers are near an edge there is no usable focus, so -1
                        // marks it. When only one is, the other pointer becomes the focus and the
                        // start is put off.
                        if (firstBad && secondBad) {
                            gesture.focusX = -1;
                            gesture.focusY = -1;
                            gesture.pending = true;
                        } else if (firstBad) {
                            gesture.focusX = ev.getX(1);
                            gesture.focusY = ev.getY(1);
                            gesture.pending = true;
                        } else if (secondBad) {
                            gesture.focusX = ev.getX(0);
                            gesture.focusY = ev.getY(0);
                            gesture.pending = true;
                        } else {
                            gesture.inProgress = true;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    // While pending, every move checks the same limits again, and the pinch starts
                    // on the first move that finds both pointers inside.
                    if (gesture.pending) {
                        float edgeSlop = gesture.edgeSlop;
                        float rightEdge = gesture.lastFocusX;
                        float bottomEdge = gesture.lastFocusY;
                        float rawX = ev.getRawX();
                        float rawY = ev.getRawY();
                        float secondRawX = MultiTouchScaleDetector.getSecondRawX(ev);
                        float secondRawY = MultiTouchScaleDetector.getSecondRawY(ev);
                        boolean firstBad = rawX < edgeSlop || rawY < edgeSlop
                                || rawX > rightEdge || rawY > bottomEdge;
                        boolean secondBad = secondRawX < edgeSlop || secondRawY < edgeSlop
                                || secondRawX > rightEdge || secondRawY > bottomEdge;
                        if (firstBad && secondBad) {
                            gesture.focusX = -1;
                            gesture.focusY = -1;
                        } else if (firstBad) {
                            gesture.focusX = ev.getX(1);
                            gesture.focusY = ev.getY(1);
                        } else if (secondBad) {
                            gesture.focusX = ev.getX(0);
                            gesture.focusY = ev.getY(0);
                        } else {
                            gesture.pending = false;
                            gesture.inProgress = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    if (gesture.pending) {
                        // The lifting pointer's index is read from the action's pointer-index
                        // bits. The focus then moves to the other of the first two pointers: a
                        // lift at index 0 uses index 1, and any other lift uses index 0.
                        index = ((ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                        index = (index == 0) ? 1 : 0;
                        gesture.focusX = ev.getX(index);
                        gesture.focusY = ev.getY(index);
                        // Once one finger is left, the waiting gesture is over.
                        gesture.pending = ev.getPointerCount() > 2;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    gesture.reset();
                    break;
            }
        } else {
            switch (action) {
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    // update runs before reset so the detector records the final positions, and
                    // the focus is then set to the finger that stays down.
                    gesture.update(ev);

                    index = ((ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                    index = (index == 0) ? 1 : 0;
                    gesture.focusX = ev.getX(index);
                    gesture.focusY = ev.getY(index);

                    gesture.reset();
                    break;
                case MotionEvent.ACTION_MOVE:
                    gesture.update(ev);

                    // A move is passed on only if the pressure is above 67 percent of the previous
                    // value. For example, 0.5 against 0.9 gives about 0.56, so that move is
                    // skipped.
                    if (gesture.pressure / gesture.prevPressure > 0.67F) {
                        // The baseline moves forward only when the callback used the step, so
                        // after a rejected step the next ratio is measured from the older event.
                        // The old copy is recycled before it is replaced.
                        if (gesture.listener.onScale(gesture)) {
                            gesture.prevEvent.recycle();
                            gesture.prevEvent = MotionEvent.obtain(ev);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    gesture.reset();
                    break;
                default:
                    break;
            }
        }

        // handled is never changed, so every event is reported as consumed.
        return handled;
    }
}
