/*
 * Robolectric tests of the photo pager. It opens at the index_position extra, showing that photo's
 * title and caption, and a swipe moves to the next photo. Share starts the chooser directly when
 * no app handles image sends, but shows a popup list when one does. The captions toggle hides or
 * shows the panel on the cached pages and keeps that state across recreation. A long press on a
 * photo sets the wallpaper or shares a provider URI. The start, page and drag helpers are reused
 * by the touch tests.
 */
package com.mivorio.dev125069.app209564;

import static com.mivorio.dev125069.app209564.Gallery11884IndexTest.chooseFromContextMenu;
import static com.mivorio.dev125069.app209564.Gallery11884IndexTest.idleUntil;
import static com.mivorio.dev125069.app209564.Gallery11884IndexTest.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivorio.dev125069.app2095642015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Gallery11884Test {
    /**
     * The asset folder holding the pager's photos; it is also the path part of the provider URIs.
     */
    static final String DIR = "Gallery11884/gallery_209564_125069_11884/";

    static ActivityController<Gallery11884> start(int index) {
        Intent intent = new Intent().putExtra("index_position", index);
        // setup takes the activity through create, start and resume; idling afterwards lets the
        // pager build its pages.
        ActivityController<Gallery11884> controller = Robolectric.buildActivity(Gallery11884.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static View page(Gallery11884 gallery, int position) {
        // Reads the page view from the adapter's cache, so it only works for positions the pager
        // has already built.
        return gallery.pagerAdapter.getCachedFragment(position).getView();
    }

    /** A finger moving across the view from fromX to toX in steps, then lifted. */
    static void drag(View view, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        // The drag runs along the vertical middle of the view.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Ten MOVE events at even steps, each after 10 ms of looper time, give the pager a
        // velocity; from 300 to 20, each step moves 28 pixels left.
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
        // A full second lets any settling scroll or animation finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void opensAtIndexPositionWithPhotoTitleAndCaption() throws Exception {
        Gallery11884 gallery = start(2).get();
        assertEquals(2, gallery.pager.getCurrentItem());
        View page = page(gallery, 2);
        PhotoPagerImageView photo = (PhotoPagerImageView) page.findViewById(R.id.photo);
        idleUntil(() -> photo.getDrawable() != null);
        // Full photos decode at 320 pixels wide, against 96 for grid thumbnails.
        assertEquals(320, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertEquals("Blue", ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
        assertEquals("A plain blue photo.", ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
    }

    /** A tap on the pager's Share action item, through the window's options menu. */
    static PopupWindow tapShare(Gallery11884 gallery) {
        // Fires Share through the window's options panel, the same path a tap on the action-bar
        // item takes, then returns whatever popup appeared, or null.
        gallery.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.share, 0);
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void swipeSelectsNextPhotoAndOneShareTapOpensOneScreen() {
        Gallery11884 gallery = start(1).get();
        // With no app registered for image sends there is no popup, and the chooser starts
        // straight away.
        assertNull(tapShare(gallery));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(gallery).getNextStartedActivity().getAction());

        // Registers one app for ACTION_SEND of image/jpeg, so the next Share tap shows a list
        // instead of the chooser.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.mail";
        target.activityInfo.name = "com.example.mail.Compose";
        shadowOf(gallery.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/jpeg"), target);
        // Dragging from x 300 to x 20 swipes left, moving on from position 1 to 2.
        drag(gallery.pager, 300, 20);
        assertEquals(2, gallery.pager.getCurrentItem());

        ListView targets = (ListView) tapShare(gallery).getContentView();
        // Only the popup may appear, with no chooser started beside it; this is the one screen per
        // tap the test name refers to.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals(1, targets.getAdapter().getCount());
        // Picking the only entry starts the send aimed at that app's component, streaming the
        // current photo, which is the blue one at position 2.
        targets.performItemClick(null, 0, 0);
        Intent shared = shadowOf(gallery).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Compose"), shared.getComponent());
        assertEquals(Uri.parse("content://com.mivorio.dev125069.app209564.provider.FileAssetProvider/" + DIR
                + "photo_blue.jpg"), shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void captionsToggleAllPagesAndSurviveRecreation() {
        ActivityController<Gallery11884> controller = start(1);
        Gallery11884 gallery = controller.get();
        // Hiding the captions: the current page's panel is still visible at first and is gone
        // after a second of looper time.
        shadowOf(gallery).clickMenuItem(R.id.captions);
        View current = page(gallery, 1).findViewById(R.id.caption_panel);
        assertEquals(View.VISIBLE, current.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, current.getVisibility());
        // The cached pages at 0 and 2 are hidden as well.
        assertEquals(View.GONE, page(gallery, 0).findViewById(R.id.caption_panel).getVisibility());
        assertEquals(View.GONE, page(gallery, 2).findViewById(R.id.caption_panel).getVisibility());

        // recreate destroys and rebuilds the activity, and the hidden state must carry over to the
        // rebuilt pages.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        gallery = controller.get();
        assertEquals(View.GONE, page(gallery, 1).findViewById(R.id.caption_panel).getVisibility());

        // Toggling again shows the panels on both the current page and the next one.
        shadowOf(gallery).clickMenuItem(R.id.captions);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, page(gallery, 1).findViewById(R.id.caption_panel).getVisibility());
        assertEquals(View.VISIBLE, page(gallery, 2).findViewById(R.id.caption_panel).getVisibility());
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void longPressOnPhotoSetsWallpaperAndShares() throws Exception {
        Gallery11884 gallery = start(3).get();
        // The long press goes to the photo view inside the page at position 3.
        View photo = page(gallery, 3).findViewById(R.id.photo);
        chooseFromContextMenu(photo, 0);
        // Position 3 holds the yellow photo.
        assertArrayEquals(read(gallery.getAssets().open(DIR + "photo_yellow.jpg")), WallpaperShadow.wallpaper);

        chooseFromContextMenu(photo, 1);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing from the pager uses the same URI form as the grid: the provider authority
        // followed by the asset path.
        assertEquals(Uri.parse("content://com.mivorio.dev125069.app209564.provider.FileAssetProvider/" + DIR
                + "photo_yellow.jpg"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
