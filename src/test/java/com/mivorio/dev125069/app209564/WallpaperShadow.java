package com.mivorio.dev125069.app209564;

import android.app.WallpaperManager;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps the bytes handed to WallpaperManager. Robolectric 4.18.1's own wallpaper shadow names a
 * class that SDK 35 lacks, so tests that set a wallpaper use this one instead.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    static byte[] wallpaper;

    @Implementation
    protected int setStream(InputStream stream, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
        wallpaper = stream.readAllBytes();
        return 1;
    }
}
