/*
 * Provides the MobPartner banner layout to ViewFactory and sets up the banner in bindView: it sets
 * the pool ID, registers this object as the listener, requests an ad and sets the rotation period.
 * The received, clicked and failed callbacks report to StatsTracker through logEvent, and the
 * other callbacks do nothing.
 */
package com.mivorio.dev125069.app209564;

import android.view.View;

import com.mivorio.dev125069.app2095642015.R;
import com.mobpartner.android.publisher.http.MobPartnerAdCampaign;
import com.mobpartner.android.publisher.http.MobPartnerAdObject;
import com.mobpartner.android.publisher.views.MobPartnerAdBanner;
import com.mobpartner.android.publisher.views.MobPartnerAdListener;
import com.mobpartner.android.publisher.views.MobPartnerAdView;

public final class MobPartnerAdProvider extends ViewFactory implements MobPartnerAdListener {
    private String url;
    private String mPoolID;

    public MobPartnerAdProvider(String url, String poolId) {
        this.url = url;
        this.mPoolID = poolId;
    }

    public final void onAdChanged(MobPartnerAdView view, MobPartnerAdObject ad) {
        logEvent("Received");
    }

    public final void onAdClicked(MobPartnerAdView view, MobPartnerAdObject ad) {
        logEvent("Clicked");
    }

    public final void onAdDisappeared(MobPartnerAdView view) {

    }

    /**
     * A failed load makes the banner unclickable, and nothing in this class turns clicking back on
     * when a later ad arrives.
     */
    public final void onLoadAdFailed(MobPartnerAdView view, String message) {
        logEvent("Failed");
        if (view instanceof MobPartnerAdBanner) {
            ((MobPartnerAdBanner) view).setClickable(false);
        }
    }

    public final void onLoadAdSucceeded(MobPartnerAdView view, MobPartnerAdCampaign campaign) {

    }

    public final void onStartDownloadAds(MobPartnerAdView view) {

    }

    /**
     * Events for the pool ID that AdProviderFactory passes are tracked under the first label. Any
     * other pool ID is tracked under the user-pool label and also as a second event with null
     * parameters.
     */
    private void logEvent(String event) {
        if ("YOUR_MOBPARTNER_POOL_ID".equals(mPoolID)) {
            StatsTracker.trackEvent("MobPartner (Mivorio Pool)", event);
        } else {
            StatsTracker.trackEvent("MobPartner (User Pool)", event);
            StatsTracker.trackEventWithParams("MobPartner", event, null);
        }
    }
    @Override
    protected final int getLayoutId() {
        return R.layout.mobpartner;
    }

    /**
     * Returns false only for a null view. A layout without the adView banner is still made visible
     * and counts as bound.
     */
    @Override
    protected final boolean bindView(View view) {
        if (view == null) {
            return false;
        }
        MobPartnerAdBanner banner = (MobPartnerAdBanner) view.findViewById(R.id.adView);
        if (banner != null) {
            banner.setPoolId(this.mPoolID);
            banner.setMobPartnerAdListener(this);
            banner.getMobPartnerAd();
            banner.setBannerRotationPeriod(30000);
        }
        view.setVisibility(View.VISIBLE);
        return true;
    }
}
