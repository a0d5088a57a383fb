/*
 * Robolectric tests for banners and the interstitial. Every screen must carry a banner of one of
 * two view kinds. A banner whose ad fails is either hidden or made unclickable, and its failure is
 * logged as an event. The interstitial shows at the first grid launch and is then held back until
 * an expiry time saved in shared preferences has passed.
 */
package com.mivorio.dev125069.app209564;

import static com.mivorio.dev125069.app209564.AboutAndStatsTest.hits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.mivorio.dev125069.app2095642015.R;
import com.mobpartner.android.publisher.views.MobPartnerAdBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static boolean isBanner(View view) {
        // The two banner view classes the tests accept.
        return view instanceof AdView || view instanceof MobPartnerAdBanner;
    }

    private static View last(ViewGroup layout) {
        // On the grid and website screens, the banner is expected as the last child of the content
        // layout.
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    @Test
    public void everyScreenHoldsABanner() {
        Activity grid = Robolectric.setupActivity(Gallery11884_Index.class);
        assertTrue(isBanner(last((ViewGroup) grid.findViewById(R.id.contentLayout))));
        Activity website = Robolectric.setupActivity(Website94244.class);
        assertTrue(isBanner(last((ViewGroup) website.findViewById(R.id.contentLayout))));
        Activity pager = Robolectric.setupActivity(Gallery11884.class);
        // In the photo pager, the banner is instead the first child of its own holder.
        assertTrue(isBanner(((ViewGroup) pager.findViewById(R.id.photoAdHolder)).getChildAt(0)));
    }

    @Test
    public void bannersWithoutAnAdAreHiddenOrUnclickableAndTracked() {
        Activity activity = Robolectric.setupActivity(Website94244.class);
        // Clears the hits left by the activity's own banner.
        hits();
        boolean adMob = false;
        boolean mobPartner = false;
        // The banner kind a call produces can vary, so this loads up to 64 times until both kinds
        // have been seen; each kind is checked only on its first appearance.
        for (int i = 0; i < 64 && !(adMob && mobPartner); i++) {
            LinearLayout layout = new LinearLayout(activity);
            AdLoader.loadAd(activity, layout, AdPosition.UP);
            View banner = layout.getChildAt(0);
            if (banner instanceof AdView && !adMob) {
                adMob = true;
                // A failed AdView banner is hidden and logs a failure event.
                assertEquals(View.GONE, banner.getVisibility());
                assertTrue(hits().contains("event AdMob/Failed"));
            } else if (banner instanceof MobPartnerAdBanner && !mobPartner) {
                mobPartner = true;
                // The other banner kind stays in place but stops taking clicks, and it logs a
                // failure event under its own category.
                assertFalse(banner.isClickable());
                assertTrue(hits().contains("event MobPartner (Mivorio Pool)/Failed"));
            }
        }
        // Fails if 64 loads never produced both kinds.
        assertTrue(adMob && mobPartner);
    }

    @Test
    public void interstitialAtMostEveryTenMinutes() {
        Activity grid = Robolectric.setupActivity(Gallery11884_Index.class);
        // The first grid launch shows the interstitial.
        assertTrue(hits().contains("event Tapgage/Interstitial"));
        Robolectric.setupActivity(Gallery11884.class);
        // Opening the pager right after shows none, because the expiry saved at the first showing
        // still lies ahead.
        assertFalse(hits().contains("Tapgage"));

        // System.currentTimeMillis is not faked here: ten minutes pass by moving the stored expiry
        SharedPreferences saved = grid.getSharedPreferences("com.mivorio.dev125069.app209564.tapgage", 0);
        long expiry = saved.getLong("tapgageAdExpiration", 0);
        // The expiry is about 600000 ms, ten minutes, after now, with 60000 ms of slack for the
        // time the test takes.
        assertEquals(System.currentTimeMillis() + 600000, expiry, 60000);
        // Putting the expiry just before now makes the next screen show the interstitial again.
        saved.edit().putLong("tapgageAdExpiration", System.currentTimeMillis() - 1).commit();
        Robolectric.setupActivity(Gallery11884.class);
        assertTrue(hits().contains("event Tapgage/Interstitial"));
    }
}
