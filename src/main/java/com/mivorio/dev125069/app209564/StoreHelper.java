package com.mivorio.dev125069.app209564;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Build;

/** Opens an app's store page in the store app, or on the web when no store app is there. */
final class StoreHelper {

    static boolean isAmazon() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static void openStore(Context context, String storeUri, String webUrl) {
        try {
            UrlLauncher.open(context, storeUri);
        } catch (ActivityNotFoundException e) {
            UrlLauncher.open(context, webUrl);
        }
    }
}
