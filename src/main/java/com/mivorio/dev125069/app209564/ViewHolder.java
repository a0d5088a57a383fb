/*
 * Caches a dashboard row's title, subtitle and thumbnail views; DashboardAdapter stores it as the
 * row's tag.
 */
package com.mivorio.dev125069.app209564;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;
    int position = 0;
}
