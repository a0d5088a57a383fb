/*
 * Feeds a grid with one thumbnail cell per entry of the index file array, read once from the index
 * activity's resources at construction. Each cell is a square of the index's galleryItemSize, and
 * its image comes from the AppSettings loader: a drawable returned at once is shown directly,
 * otherwise a SoftImageCallback shows it when loading finishes. The thumbnail's tag holds the
 * requested path, so a late callback for a cell already reused for another position is dropped.
 */
package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivorio.dev125069.app2095642015.R;

public final class IndexGridAdapter extends BaseAdapter {

    final Gallery11884_Index index;

    private Context context;
    private final LayoutInflater inflater;
    
    private AppSettings fetcher = null;

    int indexFilesId = R.array.Gallery11884_photo_index_files;
    Resources resources;
    /**
     * Read once in the constructor; getCount and getView both rely on it, so a changed array needs
     * a new adapter.
     */
    String[] files;

    /**
     * Initialize variables from the parent activity.
     */
    public IndexGridAdapter(final Gallery11884_Index index, final Context context) {
        this.index = index;
        resources = index.getResources();
        files = resources.getStringArray(indexFilesId);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        fetcher = AppSettings.getInstance(context);
    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public Object getItem(int location) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid = null;

        // A negative position returns a null view.
        if (position >= 0) {
            if (convertView == null) {
                if (inflater != null) {
                    grid = inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (grid != null) {
                        GridViewHolder holder = new GridViewHolder();
                        holder.thumbnail = (ImageView)grid.findViewById(R.id.thumbnail);
                        // Size is applied only when a cell is inflated, so recycled cells keep the
                        // size they were created with.
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(index.galleryItemSize, index.galleryItemSize));
                        grid.setTag(holder);
                    }
                }
            } else {
                grid = convertView;
            }
            if (grid != null) {
                GridViewHolder holder = (GridViewHolder)grid.getTag();
                if (holder != null && holder.thumbnail != null) {

                    // Same folder prefix as the pager adapter uses, so both screens request a
                    // photo under the same path key.
                    final String photo = "Gallery11884/gallery_209564_125069_11884/" + files[position];
                    SoftImageCallback callback = new SoftImageCallback(holder.thumbnail, photo);
                    // Tagged before the load so the callback can match it; when the drawable comes
                    // back at once the tag is cleared, and any callback still pending for this
                    // view then finds no matching tag and does nothing.
                    holder.thumbnail.setTag(photo);
                    BitmapDrawable d = fetcher.loadImage(photo, callback);
                    if (d != null) {
                        holder.thumbnail.setImageDrawable(d);
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return grid;
    }

}
