package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Changes a Bitmap to fit a requested size. Equal transformations must write the same disk cache
 * key.
 */
public abstract class Transformation {

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
