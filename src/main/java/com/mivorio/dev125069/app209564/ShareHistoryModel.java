package com.mivorio.dev125069.app209564;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The targets of the current share intent, one model per history file name. Ready once the intent
 * has a target.
 */
final class ShareHistoryModel implements VisibilityCheck {
    private static final Map<String, ShareHistoryModel> models = new HashMap<String, ShareHistoryModel>();

    private Context context;
    private Intent intent;
    private List<ResolveInfo> targets = Collections.emptyList();

    static synchronized ShareHistoryModel get(Context context, String historyFile) {
        ShareHistoryModel model = models.get(historyFile);
        if (model == null) {
            model = new ShareHistoryModel();
            models.put(historyFile, model);
        }
        model.context = context.getApplicationContext();
        return model;
    }

    void setIntent(Intent intent) {
        this.intent = intent;
        targets = intent == null ? Collections.<ResolveInfo>emptyList()
                : context.getPackageManager().queryIntentActivities(intent, 0);
    }

    List<ResolveInfo> getTargets() {
        return targets;
    }

    /** The share intent aimed at the target at index, or null when there is none there. */
    Intent chooseActivity(int index) {
        if (intent == null || index < 0 || index >= targets.size()) {
            return null;
        }
        ActivityInfo target = targets.get(index).activityInfo;
        return new Intent(intent).setComponent(new ComponentName(target.packageName, target.name));
    }

    @Override
    public boolean isReady() {
        return !targets.isEmpty();
    }
}
