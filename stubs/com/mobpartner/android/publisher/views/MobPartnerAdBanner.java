/*
 * Stand-in for the MobPartner SDK's banner. The ad service is not rebuilt: no ad is served, and a
 * request reports a failed load to the listener.
 */
package com.mobpartner.android.publisher.views;

import android.content.Context;
import android.util.AttributeSet;

public class MobPartnerAdBanner extends MobPartnerAdView {
    private MobPartnerAdListener listener;
    private String poolId;

    public MobPartnerAdBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public void setMobPartnerAdListener(MobPartnerAdListener listener) {
        this.listener = listener;
    }

    public void getMobPartnerAd() {
        if (listener != null) {
            listener.onStartDownloadAds(this);
            listener.onLoadAdFailed(this, "no ad served for pool " + poolId);
        }
    }

    /** No ad is served, so there is nothing to rotate. */
    public void setBannerRotationPeriod(int periodMs) {
    }
}
