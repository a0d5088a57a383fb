/*
 * Caches a grid cell's thumbnail view so recycled cells skip lookup.
 */
package com.mivorio.dev125069.app209564;

import android.widget.ImageView;

final class GridViewHolder {
    ImageView thumbnail = null;
}
