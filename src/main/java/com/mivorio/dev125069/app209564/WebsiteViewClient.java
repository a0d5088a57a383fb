/*
 * Passes the WebView's page-load start and finish on to the owning Website94244 activity. Each
 * callback sets its progressVisible flag before calling showProgress or hideProgress, so the flag
 * already matches when either method runs.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the website's progress in the refresh item while a page loads. */
final class WebsiteViewClient extends WebViewClient {
    final Website94244 website;

    WebsiteViewClient(Website94244 website) {
        this.website = website;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        website.progressVisible = true;
        website.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        website.progressVisible = false;
        website.hideProgress();
    }
}
