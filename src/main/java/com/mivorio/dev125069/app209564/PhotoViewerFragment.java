/*
 * Builds one pager page from its arguments: it sets the title and caption, the panel's starting
 * state, and the photo, which is shown at once if the loader returns a drawable and otherwise
 * later through a callback.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivorio.dev125069.app2095642015.R;

/** One page of the pager: the photo, with its title and caption on a sliding panel. */
public class PhotoViewerFragment extends Fragment {
    /**
     * Not in the arguments bundle, so a recreated fragment has it null until onCreateView takes it
     * from the activity.
     */
    private AppSettings loader;
    private SlidingPanel panel;

    static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean captionVisible,
            AppSettings loader) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString("path", assetPath);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("captionVisible", captionVisible);
        fragment.setArguments(args);
        fragment.loader = loader;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString("caption"));
        panel = (SlidingPanel) view.findViewById(R.id.caption_panel);
        // false: the starting state is applied without sliding.
        panel.setShown(args.getBoolean("captionVisible"), false);

        PhotoPagerImageView photo = (PhotoPagerImageView) view.findViewById(R.id.photo);
        getActivity().registerForContextMenu(photo);
        if (loader == null) {
            // restored by the pager after recreation
            loader = ((Gallery11884) getActivity()).settings;
        }
        String path = args.getString("path");
        // The tag holds the path while the image is pending, and is cleared below when the
        // drawable comes back at once.
        photo.setTag(path);
        BitmapDrawable drawable = loader.loadImage(path, new PhotoLoadCallback(photo, path));
        if (drawable != null) {
            // Reset fits the whole photo with no zoom or pan.
            photo.setImageBitmapReset(drawable.getBitmap());
            photo.setTag(null);
        }
        return view;
    }

    void setCaptionVisible(boolean visible, boolean animate) {
        // panel is null until onCreateView has run, so calls before that are ignored.
        if (panel != null) {
            panel.setShown(visible, animate);
        }
    }
}
