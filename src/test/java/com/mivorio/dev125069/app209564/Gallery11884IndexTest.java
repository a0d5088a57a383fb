/*
 * Robolectric tests for the photo grid and for the asset provider used for sharing. A tap opens
 * the pager at the tapped position. A long press offers wallpaper and share, and the shared
 * content URI must read back the asset's exact bytes with the right MIME type. A URI naming no
 * asset must fail to open. The static helpers, which read streams, wait for background image loads
 * and pick context-menu items, are reused by the pager tests.
 */
package com.mivorio.dev125069.app209564;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.mivorio.dev125069.app2095642015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class Gallery11884IndexTest {

    /**
     * Reads the whole stream and closes it even when reading throws.
     */
    static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /**
     * Waits for work done off the main thread, such as decoding a thumbnail. It runs up to 500
     * rounds of a 20 ms sleep followed by draining the main looper, about 10 seconds in all. If
     * done never turns true it returns quietly and leaves the next assertion to fail.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Long-presses the view and picks item index of the context menu that opens. */
    static void chooseFromContextMenu(View view, int index) {
        view.performLongClick();
        ShadowLooper.idleMainLooper();
        // The context menu appears as an AlertDialog list; in these tests item 0 sets the
        // wallpaper and item 1 shares.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        ShadowLooper.idleMainLooper();
    }

    private GridView grid(Gallery11884_Index activity) {
        return (GridView) activity.findViewById(R.id.gridview);
    }

    @Test
    public void gridShowsThumbnailsAndTapOpensPager() throws Exception {
        Gallery11884_Index activity = Robolectric.setupActivity(Gallery11884_Index.class);
        GridView grid = grid(activity);
        ShadowLooper.idleMainLooper();
        // The grid shows four photos.
        assertEquals(4, grid.getChildCount());
        ImageView thumb = (ImageView) grid.getChildAt(3).findViewById(R.id.thumbnail);
        idleUntil(() -> thumb.getDrawable() != null);
        // Thumbnails are expected to decode at 96 pixels wide.
        assertEquals(96, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());

        shadowOf(grid).performItemClick(2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery11884.class.getName(), started.getComponent().getClassName());
        // The tapped position is passed in the index_position extra.
        assertEquals(2, started.getIntExtra("index_position", -1));
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void longPressSetsWallpaperAndToastsOnlyItsOwnChange() throws Exception {
        Gallery11884_Index activity = Robolectric.setupActivity(Gallery11884_Index.class);
        ShadowLooper.idleMainLooper();
        // A wallpaper change the activity did not make itself, sent before any long press, must
        // not bring the success toast.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());

        // Item 0 on the second cell sets the wallpaper; WallpaperShadow records the bytes it was
        // given.
        chooseFromContextMenu(grid(activity).getChildAt(1), 0);
        byte[] photo = read(activity.getAssets().open("Gallery11884/gallery_209564_125069_11884/photo_green.jpg"));
        assertArrayEquals(photo, WallpaperShadow.wallpaper);

        // The broadcast brings the success toast only after the activity's own change.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.wallpaper_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressSharesAStreamThatOpens() throws Exception {
        Gallery11884_Index activity = Robolectric.setupActivity(Gallery11884_Index.class);
        ShadowLooper.idleMainLooper();
        chooseFromContextMenu(grid(activity).getChildAt(2), 1);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] expected = read(activity.getAssets().open("Gallery11884/gallery_209564_125069_11884/photo_blue.jpg"));
        // Reading the stream goes through FileAssetProvider, and the cache copy it opens must
        // match the asset byte for byte.
        assertArrayEquals(expected, read(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)));
        // getType maps the jpg extension to image/jpeg.
        assertEquals("image/jpeg", activity.getContentResolver().getType(stream));
    }

    @Test(expected = FileNotFoundException.class)
    public void providerRefusesAPathThatIsNoAsset() throws Exception {
        // none.jpg is not an asset, so the copy in openFile fails and the FileNotFoundException
        // reaches this caller.
        RuntimeEnvironment.getApplication().getContentResolver().openInputStream(
                Uri.parse("content://com.mivorio.dev125069.app209564.provider.FileAssetProvider/Gallery11884/none.jpg"));
    }
}
