package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap scaling used by transformations.
 */
public final class BitmapTransforms {

    private BitmapTransforms() {
    }

    /**
     * Scales the bitmap, keeping its aspect ratio, so that it fits inside width x height with at
     * least one side equal to the bounds. A bitmap of exactly that size is returned as it is.
     */
    public static Bitmap fitCenter(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) {
            return inBitmap;
        }
        float widthPercentage = width / (float) inBitmap.getWidth();
        float heightPercentage = height / (float) inBitmap.getHeight();
        float minPercentage = Math.min(widthPercentage, heightPercentage);
        int targetWidth = Math.round(minPercentage * inBitmap.getWidth());
        int targetHeight = Math.round(minPercentage * inBitmap.getHeight());
        if (inBitmap.getWidth() == targetWidth && inBitmap.getHeight() == targetHeight) {
            return inBitmap;
        }
        return Bitmap.createScaledBitmap(inBitmap, Math.max(1, targetWidth), Math.max(1, targetHeight), true);
    }
}
