/*
 * Reacts to any broadcast it receives: while the index activity has a wallpaper change in
 * progress, it shows a success toast and resets the progress state.
 */
package com.mivorio.dev125069.app209564;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver class for the gallery index.
 */
final class IndexWallpaperReceiver extends BroadcastReceiver {

    final Gallery11884_Index index;

    IndexWallpaperReceiver(final Gallery11884_Index index) {
        this.index = index;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts arriving with no change in progress are ignored.
        if (index.wallpaperInProgress) {
            index.safeToast("Wallpaper set successfully.");
            index.resetProgress();
        }
    }
}
