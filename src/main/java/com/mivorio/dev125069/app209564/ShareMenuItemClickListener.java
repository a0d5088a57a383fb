/*
 * On each click, looks up the share history model again and launches the intent it returns with
 * the provider's context.
 */
package com.mivorio.dev125069.app209564;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

/**
 * Starts the activity that the ShareHistoryModel for provider.context and provider.historyFileName
 * picks for the clicked item's id.
 */
final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareMenuItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ShareHistoryModel dataModel = ShareHistoryModel.get(this.provider.context, this.provider.historyFileName);
        Intent launchIntent = dataModel.chooseActivity(item.getItemId());
        if (launchIntent != null) {
            this.provider.context.startActivity(launchIntent);
        }
        // Returns true even when chooseActivity gives null and nothing starts, so every click
        // counts as consumed.
        return true;
    }
}
