package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivorio.dev125069.app2095642015.R;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Rows come from parallel resource arrays indexed by position. The titles array sets the count, so
 * the icon and subtitle arrays need at least as many entries.
 */
public class DashboardAdapter extends BaseAdapter {

    /**
     * iconArray contains an icon drawable for each item in the dashboard.
     */
    private TypedArray iconArray = null;

    /**
     * Contains the titles to display for each dashboard item.
     */
    private String[] titles = null;

    /**
     * Contains the subtitles to display for each dashboard item.
     */
    private String[] subtitles = null;

    /**
     * The parent's layout inflater.
     */
    protected final LayoutInflater inflater;

    /**
     * Parent context.
     */
    private Context context;

    /**
     * Thumbnail loader.
     */
    private ThumbnailLoader thumbnailLoader = null;

    /**
     * A placeholder icon.
     */
    private Bitmap placeholder = null;

    /**
     * Accent color.
     */
    private int accentColor;

    /**
     * The resource id of the row to display (e.g. text+icon, text only, etc.).
     */
    protected int rowLayoutId;

    /**
     * The id of the thumbnail view in the row.
     */
    protected int thumbnailViewId;

    /**
     * The id of the title view in the row.
     */
    protected int titleViewId;

    /**
     * The id of the subtitle view in the row.
     */
    protected int subtitleViewId;

    private static final ConcurrentHashMap drawableCache = new ConcurrentHashMap(15);

    /**
     * Create a DashboardAdapter.
     * @param context the current context.
     */
    public DashboardAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(this.context);
        rowLayoutId = R.layout.mivorio_dashboard_list_row_text_only;
        thumbnailViewId = R.id.dashboard_thumbnail;
        titleViewId = R.id.dashboard_title;
        subtitleViewId = R.id.dashboard_subtitle;

        // load the icon, titles and subtitles
        Resources res = context.getResources();
        if (res != null) {
            // getView reads these three arrays by the same position.
            iconArray = res.obtainTypedArray(R.array.activity_icons);
            titles = res.getStringArray(R.array.activity_titles);
            subtitles = res.getStringArray(R.array.activity_subtitles);

            thumbnailLoader = ThumbnailLoader.getInstance(this.context);

            // cache the accent color
            try {
                accentColor = res.getColor(R.color.secondary_color);
                // Returning here skips the default, so the fallback color is used only when there
                // are no resources or the color is missing.
                return;
            } catch (Resources.NotFoundException ignored) {
            }
        }
        // use a default value
        accentColor = 0xFF0084C1;
    }

    @Override
    public int getCount() {
        // This needs the constructor to have found resources, because titles is otherwise null.
        return titles.length;
    }

    @Override
    public Object getItem(int location) {
        // No item object exists, so callers work from the position or item id.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The ids are positions, and they stay stable because the resource arrays are fixed.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;

        // make sure the row is set
        if (row == null) {
            // Passing false lets the list attach the row itself while still using the parent's
            // layout params.
            row = inflater.inflate(rowLayoutId, parent, false);
            if (row != null) {
                ViewHolder holder = new ViewHolder();
                holder.titleView = (TextView)row.findViewById(titleViewId);
                holder.subtitleView = (TextView)row.findViewById(subtitleViewId);
                holder.thumbnailView = (ImageView)row.findViewById(thumbnailViewId);
                row.setTag(holder);
            }
        }

        if (row != null) {

            ViewHolder holder = (ViewHolder)row.getTag();

            if (holder != null) {

                // set thumbnail or icon as appropriate
                if (holder.thumbnailView != null) {
                    // The resource icon is shown first, so a recycled row never shows the previous
                    // row's thumbnail while loading.
                    holder.thumbnailView.setImageDrawable(iconArray.getDrawable(position));
                    ThumbnailRequest tr = new ThumbnailRequest(holder.thumbnailView, position);
                    // The position tag marks the view as waiting for this thumbnail. It is cleared
                    // below when the loader returns one at once.
                    holder.thumbnailView.setTag(position);
                    Drawable thumbnail = thumbnailLoader.getThumbnail(position, tr);
                    if (thumbnail != null) {
                        holder.thumbnailView.setImageDrawable(thumbnail);
                        holder.thumbnailView.setTag(null);
                    }
                }

                if (holder.subtitleView != null) {
                    String subtitle = subtitles[position];
                    holder.subtitleView.setText(subtitle);
                    // An empty subtitle is removed from the layout. Recycled rows must be set back
                    // to VISIBLE explicitly.
                    if (subtitle.equals(""))
                        holder.subtitleView.setVisibility(View.GONE);
                    else
                        holder.subtitleView.setVisibility(View.VISIBLE);
                }
                if (holder.titleView != null)
                    holder.titleView.setText(titles[position]);
            }
        }
        return row;
    }

}
