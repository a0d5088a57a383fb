/*
 * Receives a bitmap loaded by BitmapQueueRunner.
 */
package com.mivorio.dev125069.app209564;

import android.graphics.drawable.BitmapDrawable;

public interface ImageCallback {
	void onImageLoaded(BitmapDrawable imageDrawable);
}
