/*
 * Exercises Website94244 through Robolectric's WebView shadow: the page it loads, the refresh
 * item's progress view, back key handling and downloads. The shadow loads nothing and fires no
 * callbacks, so the tests call the WebViewClient and DownloadListener the activity registered by
 * hand.
 */
package com.mivorio.dev125069.app209564;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.mivorio.dev125069.app2095642015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Website94244Test {

    /**
     * Sends both halves of a key press, since back handling may react on either the down or the up
     * event.
     */
    private static void pressBack(Website94244 website) {
        website.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        website.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsItsPageWithProgressWhileLoading() {
        Website94244 website = Robolectric.setupActivity(Website94244.class);
        ShadowWebView web = shadowOf(website.webView);
        // The loaded URL is expected to be the string resource itself.
        assertEquals(website.getString(R.string.Website94244_webview_content), web.getLastLoadedUrl());

        // the page starts before this menu exists
        WebViewClient client = web.getWebViewClient();
        client.onPageStarted(website.webView, web.getLastLoadedUrl(), null);
        MenuBuilder menu = new MenuBuilder(website);
        // Building the menu after the page started checks that the loading state is kept and
        // applied to the refresh item when it appears, as its action view.
        website.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.refresh).getActionView());
        client.onPageFinished(website.webView, web.getLastLoadedUrl());
        // Finishing the page is expected to remove the progress view again.
        assertNull(menu.findItem(R.id.refresh).getActionView());

        shadowOf(website).clickMenuItem(R.id.refresh);
        // The refresh item is expected to reload the WebView exactly once.
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        Website94244 website = Robolectric.setupActivity(Website94244.class);
        ShadowWebView web = shadowOf(website.webView);
        web.setCanGoBack(true);
        pressBack(website);
        // With history available, back is expected to step back in the page and keep the activity
        // open.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(website.isFinishing());

        web.setCanGoBack(false);
        pressBack(website);
        // Without history, the count stays at 1 and back finishes the activity instead.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(website.isFinishing());
    }

    @Test
    public void downloadIsHandedToAnAppForItsUrl() {
        Website94244 website = Robolectric.setupActivity(Website94244.class);
        // Arguments follow DownloadListener's order: URL, user agent, content disposition, MIME
        // type and length.
        shadowOf(website.webView).getDownloadListener()
                .onDownloadStart("http://www.mivorio.com/file.zip", "agent", "", "application/zip", 10);
        Intent view = shadowOf(website).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://www.mivorio.com/file.zip"), view.getData());
    }

    @Test
    public void downloadWithoutAnAppForItsUrlToasts() {
        Website94244 website = Robolectric.setupActivity(Website94244.class);
        // Turned on only after setup, so only the download's view intent finds no activity and
        // fails.
        shadowOf(website.getApplication()).checkActivities(true);
        shadowOf(website.webView).getDownloadListener()
                .onDownloadStart("http://www.mivorio.com/file.zip", "agent", "", "application/zip", 10);
        // The failed start is expected to surface as this toast rather than as an exception.
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
    }
}
