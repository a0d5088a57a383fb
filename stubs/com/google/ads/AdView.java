/*
 * Stand-in for the AdMob SDK's banner view. The ad service is not rebuilt: no ad is served, and a
 * load reports that to the listener.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.b();
        }
    }
}
