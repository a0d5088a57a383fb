package com.mivorio.dev125069.app209564;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;

/** Opens the Mivorio page from the About dialog's logo and banner. */
final class PromoClickListener implements View.OnClickListener {
    private final Context context;

    PromoClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        try {
            UrlLauncher.open(context, "http://www.mivorio.com");
        } catch (ActivityNotFoundException ignored) {
            // no browser: nothing to open it in
        }
    }
}
