/*
 * Stand-in for the Tapgage SDK's connector. The ad service is not rebuilt: no interstitial is
 * served.
 */
package com.tapgage.publisherlibrary;

import android.app.Activity;

public class TapgageConnector {
    private final String appKey;
    private final String zoneId;
    private String affId;

    public TapgageConnector(String appKey, String zoneId) {
        this.appKey = appKey;
        this.zoneId = zoneId;
    }

    public void setAffId(String affId) {
        this.affId = affId;
    }

    public void showInterstitial(Activity activity) {
    }
}
