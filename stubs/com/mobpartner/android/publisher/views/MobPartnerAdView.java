/*
 * Stand-in for the MobPartner SDK's ad view.
 */
package com.mobpartner.android.publisher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MobPartnerAdView extends View {
    public MobPartnerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is served, so the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }
}
