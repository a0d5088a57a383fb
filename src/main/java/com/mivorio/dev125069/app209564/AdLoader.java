/*
 * Adds the current ad provider's banner to a layout, at the top or the bottom.
 */
package com.mivorio.dev125069.app209564;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/** Puts a banner from AdProviderFactory into a screen's ad layout. */
final class AdLoader {

    static void loadAd(Activity activity, LinearLayout layout, AdPosition position) {
        ViewFactory ad = AdProviderFactory.getAd();
        if (ad == null || !ad.enabled || layout == null) {
            return;
        }
        View view = ad.createView(activity.getLayoutInflater());
        if (view != null) {
            // UP inserts at index 0, before every child; DOWN appends after the last one.
            layout.addView(view, position == AdPosition.UP ? 0 : layout.getChildCount());
        }
    }
}
