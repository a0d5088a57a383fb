/*
 * When run, passes a rotated bitmap's bitmap, its rotation and a reset flag to the view's
 * setImageBitmapRotated, so that update can be posted to run later.
 */
package com.mivorio.dev125069.app209564;

/**
 * Runnable class for updating bitmap.
 */
final class ViewUpdateRunnable implements Runnable {

    final ImageViewTouchBase view;
    final RotatedBitmap bitmap;
    final boolean reset;

    ViewUpdateRunnable(final ImageViewTouchBase view, final RotatedBitmap bitmap, final boolean reset) {
        this.view = view;
        this.bitmap = bitmap;
        this.reset = reset;
    }

    @Override
    public void run() {
        view.setImageBitmapRotated(bitmap.bitmap, bitmap.getRotation(), reset);
    }
}
