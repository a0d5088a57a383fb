/*
 * Robolectric tests of the zoomable photo inside the pager, driven by hand-built touch events sent
 * through the pager as the window would send them. They check the double-tap zoom steps and where
 * they anchor, and pinch zoom about its focus with a snap back to scale 1. They also check panning
 * a zoomed photo against paging from its edge, and a fling that stops at the edge. One test covers
 * the older multi-touch handler dropping a pinch begun at the edge once its fingers lift or are
 * cancelled.
 */
package com.mivorio.dev125069.app209564;

import static com.mivorio.dev125069.app209564.Gallery11884IndexTest.idleUntil;
import static com.mivorio.dev125069.app209564.Gallery11884Test.drag;
import static com.mivorio.dev125069.app209564.Gallery11884Test.page;
import static com.mivorio.dev125069.app209564.Gallery11884Test.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.mivorio.dev125069.app2095642015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {

    private Gallery11884 gallery;

    /**
     * Starts the pager at position and waits for that page's photo to decode; it also stores the
     * activity in gallery for the gesture helpers.
     */
    private PhotoPagerImageView photo(int position) throws Exception {
        gallery = start(position).get();
        PhotoPagerImageView photo = (PhotoPagerImageView) page(gallery, position).findViewById(R.id.photo);
        idleUntil(() -> photo.getDrawable() != null);
        return photo;
    }

    /**
     * Builds an event with one pointer per x, y pair, with pointer ids counting up from 0 and
     * pressure and size 1; a shared down time ties all the events of one gesture together.
     */
    private static MotionEvent event(long down, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The meta, button, device, edge, source and flag fields are all zero, and the precision
        // is 1 on both axes.
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Touches go through the pager, as the window delivers them. */
    private void doubleTap(float x, float y) {
        for (int tap = 0; tap < 2; tap++) {
            long down = SystemClock.uptimeMillis();
            gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, y));
            // 50 ms of looper time between down and up, and again between the taps, keeps both
            // taps short and close together so they read as a double tap; the final second lets
            // the zoom animation end.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x, y));
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Two fingers on a line through y, their gap going from fromGap to toGap about centerX. */
    private void pinch(float centerX, float y, float fromGap, float toGap) {
        long down = SystemClock.uptimeMillis();
        gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, centerX - fromGap / 2, y));
        // Second finger down: POINTER_DOWN with pointer index 1 shifted into the action's index
        // bits.
        gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                centerX - fromGap / 2, y, centerX + fromGap / 2, y));
        float gap = fromGap;
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // The gap changes linearly over ten steps; going from 100 to 250 it grows by 15 each
            // step.
            gap = fromGap + (toGap - fromGap) * i / 10;
            gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, centerX - gap / 2, y, centerX + gap / 2, y));
        }
        // The second finger lifts first and then the first, as in a real release.
        gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                centerX - gap / 2, y, centerX + gap / 2, y));
        gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, centerX - gap / 2, y));
    }

    /** The handler that older platforms use: a pinch begun at the edge waits, then ends with its fingers. */
    @Test
    public void multiTouchHandlerForgetsAnEdgePinchOnceItsFingersLiftOrAreCancelled() {
        // Drives the handler directly with no view attached, using a listener that accepts every
        // scale.
        MultiTouchGestureHandler handler = new MultiTouchGestureHandler(RuntimeEnvironment.getApplication());
        handler.listener = (scale, x, y) -> true;
        long down = SystemClock.uptimeMillis();
        // First gesture: a pinch whose first finger sits at x 1, at the left edge. The second
        // finger lifts, then the first moves alone and lifts.
        handler.onTouchEvent(event(down, MotionEvent.ACTION_DOWN, 1, 100));
        handler.onTouchEvent(event(down, MotionEvent.ACTION_POINTER_2_DOWN, 1, 100, 200, 100));
        handler.onTouchEvent(event(down, MotionEvent.ACTION_POINTER_2_UP, 1, 100, 200, 100));
        handler.onTouchEvent(event(down, MotionEvent.ACTION_MOVE, 50, 100));
        handler.onTouchEvent(event(down, MotionEvent.ACTION_UP, 50, 100));

        // The second gesture ends in CANCEL instead; a fresh single-finger down and move
        // afterwards must not bring the stale pinch back.
        handler.onTouchEvent(event(down, MotionEvent.ACTION_DOWN, 1, 100));
        handler.onTouchEvent(event(down, MotionEvent.ACTION_POINTER_2_DOWN, 1, 100, 200, 100));
        handler.onTouchEvent(event(down, MotionEvent.ACTION_CANCEL, 1, 100, 200, 100));
        handler.onTouchEvent(event(down, MotionEvent.ACTION_DOWN, 50, 100));
        handler.onTouchEvent(event(down, MotionEvent.ACTION_MOVE, 60, 100));
        // After either ending, the handler reports no gesture in progress.
        assertFalse(handler.isActive());
    }

    @Test
    public void doubleTapStepsUpAboutTheTapThenBackFromTheMaximum() throws Exception {
        PhotoPagerImageView photo = photo(0);
        float y = photo.getHeight() / 2f;
        doubleTap(240, y);
        // The first double tap raises the scale to 1 + 4/3, about 2.33.
        assertEquals(1 + 4f / 3, photo.getScale(), 0.01f);
        RectF rect = photo.getBitmapRect();
        // Tapping at x 240 leaves the bitmap's centre left of the view's centre, so the zoom is
        // anchored toward the tap.
        assertTrue("zoomed toward the tap", (rect.left + rect.right) / 2 < photo.getWidth() / 2f);

        doubleTap(240, y);
        // A second double tap goes to the maximum zoom, and a third returns to 1.
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.01f);
        doubleTap(240, y);
        assertEquals(1f, photo.getScale(), 0.01f);
    }

    @Test
    public void pinchZoomsAboutItsFocusAndSnapsBackFromBelowOne() throws Exception {
        PhotoPagerImageView photo = photo(0);
        float y = photo.getHeight() / 2f;
        // Spreading two fingers from 100 to 250 apart around x 200 zooms in without changing the
        // page.
        pinch(200, y, 100, 250);
        assertEquals(0, gallery.pager.getCurrentItem());
        assertTrue("zoomed in: " + photo.getScale(), photo.getScale() > 1.2f);
        RectF rect = photo.getBitmapRect();
        // The bitmap's centre ends left of the view's centre, showing that the scaling followed
        // the pinch focus.
        assertTrue("zoomed about the focus", (rect.left + rect.right) / 2 < photo.getWidth() / 2f);

        // Closing the fingers from 310 to 170 apart leaves the scale below 1 at release, and a
        // second of looper time animates it back to 1.
        pinch(160, y, 310, 170);
        assertTrue("below one on release: " + photo.getScale(), photo.getScale() < 1f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, photo.getScale(), 0.01f);
    }

    @Test
    public void dragPansZoomedPhotoAndPagesOnlyFromItsEdge() throws Exception {
        PhotoPagerImageView photo = photo(2);
        doubleTap(photo.getWidth() / 2f, photo.getHeight() / 2f);
        // Two double taps at the centre reach the maximum zoom, pushing the bitmap's left edge
        // more than 100 pixels past the view's.
        doubleTap(photo.getWidth() / 2f, photo.getHeight() / 2f);
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.01f);
        float left = photo.getBitmapRect().left;
        assertTrue(left < -100);

        // A 50-pixel drag to the right inside the zoomed photo pans it instead of changing the
        // page.
        drag(gallery.pager, 150, 200);
        assertEquals(2, gallery.pager.getCurrentItem());
        assertTrue("panned right", photo.getBitmapRect().left > left + 20);

        // The first full drag from 10 to 310 is used up panning toward the photo's edge; only the
        // second, starting at that edge, pages back to position 1.
        drag(gallery.pager, 10, 310);
        drag(gallery.pager, 10, 310);
        assertEquals(1, gallery.pager.getCurrentItem());
        // Leaving a page resets the photo on it to scale 1.
        assertEquals("the photo left behind is whole again", 1f, photo.getScale(), 0.01f);

        // Coming back without animation, the photo starts from scale 1, so the next double tap is
        // the first zoom step and not a step back down from the maximum.
        gallery.pager.setCurrentItem(2, false);
        doubleTap(photo.getWidth() / 2f, photo.getHeight() / 2f);
        assertEquals("the first double tap zooms in", 1 + 4f / 3, photo.getScale(), 0.01f);
    }

    @Test
    public void flingGlidesUpToTheEdgeAndStopsThere() throws Exception {
        PhotoPagerImageView photo = photo(0);
        // One double tap zooms in, so there is room to pan.
        doubleTap(photo.getWidth() / 2f, photo.getHeight() / 2f);
        float y = photo.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 100, y));
        // Three 20-pixel moves, 10 ms apart, give a rightward speed of about 2000 pixels per
        // second.
        for (int i = 1; i <= 3; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 100 + 20 * i, y));
        }
        gallery.pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 160, y));
        // The drag alone leaves the left edge still past the view, so only the fling can bring it
        // to the edge.
        float afterDrag = photo.getBitmapRect().left;
        assertTrue(afterDrag < -1);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs the fling one queued task at a time, checking after each that the left edge never
        // goes past 0, which would open a gap beside the photo.
        while (!looper.isIdle()) {
            looper.runOneTask();
            assertTrue("no gap beside the photo: " + photo.getBitmapRect().left, photo.getBitmapRect().left <= 0.5f);
        }
        // The fling ends with the edge within half a pixel of 0, and the pager stays on page 0.
        assertEquals("glided on to the edge", 0f, photo.getBitmapRect().left, 0.5f);
        assertEquals(0, gallery.pager.getCurrentItem());
    }
}
