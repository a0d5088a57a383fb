/*
 * Shows the same rows as DashboardAdapter, adding a selector background to each row so pressed and
 * selected states are drawn.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mivorio.dev125069.app2095642015.R;

public final class SelectableDashboardAdapter extends DashboardAdapter {

    public SelectableDashboardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;

        row = super.getView(position, convertView, parent);
        // Set on every call, recycled rows included; a null row is returned unchanged.
        if (row != null)
            row.setBackgroundResource(R.drawable.list_selector_holo_light);

        return row;
    }

}
