/*
 * Base for views built from a layout. Subclasses give the layout id and bind data into the
 * inflated view.
 */
package com.mivorio.dev125069.app209564;

import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewFactory {
	boolean enabled;

	public ViewFactory() {
		this.enabled = true;
	}

	protected abstract boolean bindView(View view);

	public final View createView(LayoutInflater inflater) {
		View view = null;
		int layoutId = getLayoutId();
		if (inflater != null) {
			// The view is inflated with no parent, so the caller attaches it. A null inflater
			// yields null.
			view = inflater.inflate(layoutId, null);
			if (view != null) {
				bindView(view);
			}
		}
		return view;
	}

	protected abstract int getLayoutId();
}
