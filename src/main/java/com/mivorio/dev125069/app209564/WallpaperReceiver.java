/*
 * Reacts to any broadcast it receives: while the gallery has a wallpaper change in progress, it
 * shows a success toast and resets the progress state.
 */
package com.mivorio.dev125069.app209564;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver class to handle wallpaper.
 */
final class WallpaperReceiver extends BroadcastReceiver {

    final Gallery11884 gallery;

    WallpaperReceiver(final Gallery11884 gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts arriving with no change in progress are ignored.
        if (gallery.wallpaperInProgress) {
            gallery.safeToast("Wallpaper set successfully.");
            gallery.resetProgress();
        }
    }
}
