/*
 * Binds the AdMob banner in its layout and starts loading an ad.
 */
package com.mivorio.dev125069.app209564;

import android.view.View;

import com.google.ads.AdView;
import com.mivorio.dev125069.app2095642015.R;

/** Ad view factory for the AdMob banner, watched by an AdBannerListener. */
public final class AdMobAdProvider extends ViewFactory {

    @Override
    protected final boolean bindView(View view) {
        AdView banner = (AdView) view.findViewById(R.id.adView);
        // False tells the caller that the inflated layout has no banner view to bind.
        if (banner == null) {
            return false;
        }
        AdBannerListener listener = new AdBannerListener(view, R.id.adView);
        banner.setAdListener(listener);
        banner.setOnClickListener(listener);
        // The request starts only after the listener is set, so its callbacks reach it.
        banner.loadAd();
        return true;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.admob;
    }
}
