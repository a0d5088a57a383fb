/*
 * Opens the gallery activity when an index item is tapped, passing the tapped position as the
 * "index_position" extra.
 */
package com.mivorio.dev125069.app209564;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Index item click listener. */
final class IndexItemClickListener implements AdapterView.OnItemClickListener {

    final Gallery11884_Index index;

    IndexItemClickListener(final Gallery11884_Index index) {
        this.index = index;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
        // load the gallery activity
        try {
            // The class is looked up by name, and if it can't be found the tap does nothing;
            // CLEAR_TOP finishes activities above an existing gallery instead of stacking a new
            // one.
            final Class cl = Class.forName("com.mivorio.dev125069.app209564.Gallery11884");
            Intent intent = new Intent(index, cl);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            index.startActivity(intent);
        } catch (ClassNotFoundException ignored) {
            // can't start the activity
        }
    }
}
