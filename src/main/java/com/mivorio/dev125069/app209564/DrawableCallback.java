/*
 * Receives a loaded drawable from IconDelivery.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	void onDrawableLoaded(Drawable drawable);
}
