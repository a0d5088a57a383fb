/*
 * Callback that puts a loaded icon into an ImageView, but only if the view still expects that
 * icon.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ThumbnailRequest implements DrawableCallback {
	private final SoftReference viewRef;
	private final int expectedTag;

	public ThumbnailRequest(ImageView view, int mivorioId) {
		viewRef = new SoftReference(view);
		expectedTag = mivorioId;
	}

	@Override
	public final void onDrawableLoaded(Drawable drawable) {
		ImageView imageview = (ImageView)viewRef.get();
		if (imageview != null) {
			Object obj = imageview.getTag();
            // For example, a view tagged 5 that is rebound and retagged 9 ignores a late delivery
            // for id 5. The tag is cleared after it is set, so a second delivery for 5 is ignored
            // too.
            if (obj != null && (obj instanceof Integer) && ((Integer)obj).intValue() == expectedTag) {
				imageview.setImageDrawable(drawable);
				imageview.setTag(null);
			}
		}
	}
}
