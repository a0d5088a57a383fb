package com.mivorio.dev125069.app209564;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A container for our possibly rotated bitmap.
 * Also has methods for computing the needed dimension based on the rotation value.
 */
public final class RotatedBitmap {
    /**
     * The bitmap we hold here.
     */
    Bitmap bitmap;

    /**
     * The rotation value for this bitmap in degrees, reduced modulo 360. Refers to clockwise rotation of the bitmap.
     * Thus, a value of 90 specifies a portrait to landscape swap of width and height.
     */
    int rotation;

    /**
     * The dimensions after the rotation.
     */
    int rotatedWidth;

    int rotatedHeight;

    /**
     * Internally cached dimensions of the bitmap.
     */
    int width;
    int height;

    public RotatedBitmap(Bitmap bitmap, int rotation) {
        // Java % keeps the sign, so 450 becomes 90 but -90 stays -90.
        this.rotation = rotation % 360;

        this.setBitmap(bitmap);
    }

    public final int getRotation() {
        return rotation % 360;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();

            // Bounds are recomputed only for a non-null bitmap. A null bitmap leaves the earlier
            // width, height and rotated sizes unchanged.
            computeRotatedBounds();
        }
    }

    /**
     * Rotates the bitmap rectangle about its centre and takes the size of the axis-aligned box
     * around it. The translations move the box but never change its size. For example, 400x300 at
     * 90 gives 300x400, and at 45 gives 494x494.
     */
    final void computeRotatedBounds() {
        final Matrix matrix = new Matrix();
        matrix.preTranslate(-width / 2, -height / 2);
        matrix.postRotate(
                rotation);

        final int radius = width / 2;
        matrix.postTranslate(radius, radius);

        final RectF bounds = new RectF(0, 0, this.width, this.height);
        matrix.mapRect(bounds);
        // The int cast truncates fractional sizes.
        rotatedWidth = (int) bounds.width();
        rotatedHeight = (int) bounds.height();
    }
}
