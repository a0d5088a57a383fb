/*
 * Gives the action bar a share submenu listing the apps that take the share intent, with a label
 * and icon for each. The intent and its targets live in a ShareHistoryModel looked up by the
 * history file name, so setShareHistoryFileName must come before setShareIntent, and the submenu
 * reads the same model.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Share action of the action bar: offers the targets of the share intent as a submenu.
 */
public class ShareActionProvider extends ActionProvider {
    /** The context. */
    final Context context;
    /** The share history file name. */
    String historyFileName;
    /** Whether the share intent has targets. */
    VisibilityCheck visibilityCheck;

    private final EnabledCheck visibility = new ShareVisibilityCallback(this);

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public void setShareHistoryFileName(String historyFile) {
        this.historyFileName = historyFile;
    }

    public void setShareIntent(Intent intent) {
        ShareHistoryModel model = ShareHistoryModel.get(context, historyFileName);
        model.setIntent(intent);
        visibilityCheck = model;
    }

    @Override
    public View onCreateActionView() {
        // No action view: the item works only through its submenu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return visibility.isEnabled();
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first because the submenu is prepared again on each opening; without it the
        // items would pile up.
        subMenu.clear();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> targets = ShareHistoryModel.get(context, historyFileName).getTargets();
        ShareMenuItemClickListener listener = new ShareMenuItemClickListener(this);
        for (int i = 0; i < targets.size(); i++) {
            // Item id and order are the target's index in the model's list.
            subMenu.add(0, i, i, targets.get(i).loadLabel(pm))
                    .setIcon(targets.get(i).loadIcon(pm))
                    .setOnMenuItemClickListener(listener);
        }
    }
}
