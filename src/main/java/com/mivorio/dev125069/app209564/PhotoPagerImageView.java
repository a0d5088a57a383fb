package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;

/** The pager's zoomable photo. */
public class PhotoPagerImageView extends ImageViewTouch {

    public PhotoPagerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bitmap whole, dropping any zoom and pan. */
    public void setImageBitmapReset(Bitmap bitmap) {
        setImageBitmapRotated(bitmap, 0, true);
    }

    /** The view edge that the zoomed photo's side has reached, NONE while it can pan both ways. */
    EdgeSide getEdgeSide() {
        RectF rect = getBitmapRect();
        if (rect.left >= -1) {
            return EdgeSide.LEFT;
        }
        return rect.right <= getWidth() + 1 ? EdgeSide.RIGHT : EdgeSide.NONE;
    }

    /** False while a drag that way still pans the zoomed photo. */
    boolean canPage(PageDirection direction) {
        if (getBitmapRect().width() <= getWidth() + 1) {
            return true;
        }
        return getEdgeSide() == (direction == PageDirection.TO_PREVIOUS ? EdgeSide.LEFT : EdgeSide.RIGHT);
    }
}
