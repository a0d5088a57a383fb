package com.mivorio.dev125069.app209564;

import android.content.ActivityNotFoundException;
import android.webkit.DownloadListener;
import android.widget.Toast;

/** Hands a download that the page starts to an app that can open its URL. */
final class WebsiteDownloadListener implements DownloadListener {
    final Website94244 website;

    WebsiteDownloadListener(Website94244 website) {
        this.website = website;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        try {
            UrlLauncher.open(website, url);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(website, "Error loading URL", Toast.LENGTH_SHORT).show();
        }
    }
}
