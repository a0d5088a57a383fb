package com.mivorio.dev125069.app209564;

/**
 * Runnable class for updating bitmap.
 */
final class ViewUpdateRunnable implements Runnable {

    final ImageViewTouchBase view;
    final RotatedBitmap action;
    final boolean animate;

    ViewUpdateRunnable(final ImageViewTouchBase view, final RotatedBitmap action, final boolean animate) {
        this.view = view;
        this.action = action;
        this.animate = animate;
    }

    @Override
    public void run() {
        // The bitmap and rotation are read when this runs, not when it is created.
        view.setImageBitmapRotated(action.bitmap, action.getRotation(), animate);
    }
}
