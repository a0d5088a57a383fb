/*
 * Chooses an ad provider at random on each call, weighted by two percentages. One lazily created
 * instance of each provider type is kept in static fields and reused on later calls.
 */
package com.mivorio.dev125069.app209564;

import java.util.Random;

public final class AdProviderFactory {

    private static int adMobPercentage = -1;
    private static int mobPartnerPercentage = -1;

    private static int adMobCutOff = -1;
    private static int mobPartnerCutOff = -1;

    private static boolean initialized = false;

    private static AdMobAdProvider adMobAd = null;
    private static MobPartnerAdProvider mobPartnerAd = null;

    public static ViewFactory getAd() {
        ViewFactory ad = null;
        Random random = new Random();
        int test = random.nextInt(100);

        // Both percentages start at -1, so their sum is -2 and the first call sets each to 50.
        // From then on, a draw of 0 to 49 picks AdMob and a draw of 50 to 99 picks MobPartner.
        int sum = adMobPercentage + mobPartnerPercentage;
        if (sum != 100) {
            adMobPercentage = 50;
            mobPartnerPercentage = 50;
        }

        if (!initialized) {
            adMobCutOff = 0 + adMobPercentage;
            mobPartnerCutOff = 0 + adMobPercentage + mobPartnerPercentage;
        }

        if (test < adMobCutOff) {
            if (adMobAd == null) {
                adMobAd = new AdMobAdProvider();
            }
            ad = adMobAd;
        } else if (test < mobPartnerCutOff) {
            if (mobPartnerAd == null) {
                // This pool ID is the same string that MobPartnerAdProvider.logEvent checks for,
                // so this instance's events are tracked under the first pool label.
                mobPartnerAd = new MobPartnerAdProvider("file:///android_asset/mivorio_mobpartner/index_user_mobpartner.html",
                        "YOUR_MOBPARTNER_POOL_ID");
            }
            ad = mobPartnerAd;
        }

        // ad is null only when the draw falls past both cutoffs.
        if (ad != null) {
            ad.enabled = true;
        }

        return ad;
    }
}
