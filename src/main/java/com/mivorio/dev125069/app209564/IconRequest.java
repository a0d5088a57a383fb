/*
 * One queued icon load: an index into the icon array and its callback.
 */
package com.mivorio.dev125069.app209564;

final class IconRequest {
	public int index;
	public DrawableCallback callback;
	final ThumbnailLoader loader;

	IconRequest(ThumbnailLoader loader) {
		this.loader = loader;
	}
}
