package com.mivorio.dev125069.app209564;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

/**
 * Starts the activity that the ShareHistoryModel for provider.c and provider.d picks for the
 * clicked item's id.
 */
final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    private ShareMenuItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    ShareMenuItemClickListener(ShareActionProvider provider, byte b) {
        this(provider);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ShareHistoryModel dataModel = ShareHistoryModel.get(this.provider.c, this.provider.d);
        Intent launchIntent = dataModel.chooseActivity(item.getItemId());
        if (launchIntent != null) {
            this.provider.c.startActivity(launchIntent);
        }
        // Always returns true, so the click is consumed even when no intent was chosen.
        return true;
    }
}
