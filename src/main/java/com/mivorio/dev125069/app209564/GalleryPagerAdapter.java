/*
 * Supplies one photo viewer fragment per entry of the gallery's photo file array, building each
 * from the parallel file, title and caption arrays plus the gallery's caption visibility and
 * settings. Alongside the base adapter's own state handling, it keeps a map from position to a
 * weak reference to the fragment last instantiated there, so callers can reach the live fragment
 * through getCachedFragment without keeping it alive. instantiateItem fills the map and
 * destroyItem clears the reference, so a lookup after destruction returns null.
 */
package com.mivorio.dev125069.app209564;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.mivorio.dev125069.app2095642015.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A pager adapter for the 11884 Gallery template.
 */
public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    final Gallery11884 gallery;

    /**
     * Keys are boxed Integer positions and values are WeakReference objects; entries are replaced
     * or cleared but never removed.
     */
    private Map fragmentRefs = new HashMap();

    public GalleryPagerAdapter(final Gallery11884 gallery, final FragmentManager fm) {
        super(fm);
        this.gallery = gallery;
    }

    /**
     * Return the current fragment, if it exists in the cache and is not null.
     * @param position current fragment's position.
     * @return the current fragment, or null if not cached.
     */
    public Fragment getCachedFragment(int position) {
        // Autoboxing the int matches the Integer keys stored by instantiateItem; null comes back
        // both when nothing was stored and when the reference was cleared or collected.
        WeakReference wr = (WeakReference)fragmentRefs.get(position);
        return wr != null ? (Fragment)wr.get() : null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The entry stays in the map, but clearing it makes getCachedFragment return null for this
        // position until instantiateItem runs again.
        WeakReference wr = (WeakReference)fragmentRefs.get(position);
        if (wr != null)
            wr.clear();
    }

    @Override
    public int getCount() {
        // Reads the resource array again on each call, so the count always equals the files array
        // length that getItem indexes.
        return gallery.getResources().getStringArray(R.array.Gallery11884_photo_files).length;
    }

    @Override
    public Fragment getItem(int position) {
        PhotoViewerFragment result = null;

        Resources res = gallery.getResources();
        if (res != null) {
            String[] files = res.getStringArray(R.array.Gallery11884_photo_files);
            String[] titles = res.getStringArray(R.array.Gallery11884_photo_titles);
            String[] captions = res.getStringArray(R.array.Gallery11884_photo_captions);

            // The three arrays are indexed by the same position, so titles and captions need at
            // least as many entries as files.
            if (files != null && titles != null && captions != null) {
                result = PhotoViewerFragment.newInstance("Gallery11884/gallery_209564_125069_11884/" + files[position], titles[position], captions[position], gallery.mCaptionVisible, gallery.settings);
            }
        }
        return result;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoViewerFragment fragment = null;
        // The base class may return a fragment it already holds instead of calling getItem, so the
        // cache is filled for both paths; the cast relies on getItem producing only
        // PhotoViewerFragment.
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            fragment = (PhotoViewerFragment) obj;
            WeakReference wr = (WeakReference)fragmentRefs.get(position);
            if (wr != null)
                wr.clear();
            fragmentRefs.put(position, new WeakReference(fragment));
        }
        return obj;
    }
}
