package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a URL in the app that views it; throws ActivityNotFoundException when there is none. */
final class UrlLauncher {

    static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
