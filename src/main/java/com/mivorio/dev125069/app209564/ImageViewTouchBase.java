package com.mivorio.dev125069.app209564;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fits its bitmap to the view and then scales and moves it with a second matrix.
 * A scale of 1 shows the whole bitmap.
 */
public class ImageViewTouchBase extends ImageView {
    private static final float MAX_ZOOM = 4f;

    final Handler handler = new Handler();
    /** Fits the bitmap to the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of baseMatrix. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private RotatedBitmap bitmapDisplayed = new RotatedBitmap(null, 0);
    /** Shows a bitmap that arrived before the view had a size, once it has one. */
    private Runnable onLayoutRunnable;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    protected void initialize() {
        setScaleType(ScaleType.MATRIX);
    }

    protected void onScaleChanged(float scale) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable pending = onLayoutRunnable;
        if (pending != null) {
            onLayoutRunnable = null;
            pending.run();
        } else if (changed && bitmapDisplayed.bitmap != null) {
            fitBitmap(bitmapDisplayed);
            setImageMatrix(getImageViewMatrix());
        }
    }

    /** Shows the bitmap, rotated by rotation degrees; before the view has a size it waits for one. */
    public void setImageBitmapRotated(Bitmap bitmap, int rotation, boolean reset) {
        RotatedBitmap rotated = new RotatedBitmap(bitmap, rotation);
        if (getWidth() <= 0) {
            onLayoutRunnable = new ViewUpdateRunnable(this, rotated, reset);
            return;
        }
        setImageBitmap(rotated, reset);
    }

    /** Shows the bitmap fitted to the view; with fit, any zoom and pan is dropped. */
    public void setImageBitmap(RotatedBitmap bitmap, boolean fit) {
        super.setImageBitmap(bitmap.bitmap);
        bitmapDisplayed = bitmap;
        fitBitmap(bitmap);
        if (fit) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        onScaleChanged(getScale());
    }

    private void fitBitmap(RotatedBitmap bitmap) {
        baseMatrix.reset();
        if (bitmap.bitmap == null) {
            return;
        }
        float fit = Math.min(getWidth() / (float) bitmap.rotatedWidth, getHeight() / (float) bitmap.rotatedHeight);
        baseMatrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f);
        baseMatrix.postRotate(bitmap.getRotation());
        baseMatrix.postScale(fit, fit);
        baseMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
    }

    private Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** Where the bitmap is drawn, in view coordinates. */
    RectF getBitmapRect() {
        RectF rect = new RectF();
        if (bitmapDisplayed.bitmap != null) {
            rect.set(0, 0, bitmapDisplayed.width, bitmapDisplayed.height);
            getImageViewMatrix().mapRect(rect);
        }
        return rect;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    public int getBitmapWidth() {
        return bitmapDisplayed.bitmap == null ? 0 : bitmapDisplayed.width;
    }

    /** Scales about the focus, then keeps the bitmap centred or its edges on the view's. */
    public void zoomTo(float scale, float focusX, float focusY) {
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, focusX, focusY);
        RectF offset = getCenter();
        suppMatrix.postTranslate(offset.left, offset.top);
        setImageMatrix(getImageViewMatrix());
        onScaleChanged(getScale());
    }

    public void zoomToAnimated(float scale, float focusX, float focusY, float durationMs) {
        float startScale = getScale();
        handler.post(new ZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, focusX, focusY));
    }

    public void animateZoomTo(float scale, float durationMs) {
        zoomToAnimated(scale, getWidth() / 2f, getHeight() / 2f, durationMs);
    }

    /** Pans, stopping where a bitmap edge meets the view's edge. */
    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        RectF offset = getCenter();
        suppMatrix.postTranslate(offset.left, offset.top);
        setImageMatrix(getImageViewMatrix());
    }

    public void scrollBy(float dx, float dy) {
        panBy(dx, dy);
    }

    public void scrollByAnimated(float dx, float dy) {
        handler.post(new ScrollRunnable(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * The move (left, top) that centres a bitmap smaller than the view, or brings a larger one's
     * edges back to the view's edges.
     */
    public RectF getCenter() {
        RectF rect = getBitmapRect();
        return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
