/*
 * Stand-in for the Tapgage SDK's connector. The ad service is not rebuilt: no interstitial is
 * served.
 */
package com.tapgage.publisherlibrary;

import android.app.Activity;

public class TapgageConnector {
    public TapgageConnector(String appKey, String zoneId) {
    }

    public void setAffId(String affId) {
    }

    public void showInterstitial(Activity activity) {
    }
}
