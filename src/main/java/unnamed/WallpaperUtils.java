package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Sets an image file as the home screen wallpaper. UiUtils.cacheWallpaper decodes the image ahead
 * of time, so setWallpaper can use it at once.
 */
public class WallpaperUtils {

    /**
     * The path of the image held in cachedBitmap, or null when nothing is cached.
     */
    private static String cachedPath;
    private static Bitmap cachedBitmap;

    /**
     * Decodes the image at path, scaled down by a power of two so that it is not much larger than
     * the screen. Returns null when the file cannot be decoded.
     */
    static Bitmap decodeForScreen(Context context, String path) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= metrics.widthPixels
                && options.outHeight / (sample * 2) >= metrics.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Keeps the decoded image for path, replacing any earlier one.
     */
    static synchronized void cache(String path, Bitmap bitmap) {
        cachedPath = path;
        cachedBitmap = bitmap;
    }

    private static synchronized Bitmap getCached(String path) {
        if (path != null && path.equals(cachedPath)) {
            return cachedBitmap;
        }
        return null;
    }

    /**
     * Uses the cached image when it is the one at path, and decodes the file otherwise. A toast
     * tells whether the wallpaper was set.
     */
    public static void setWallpaper(Activity activity, String path) {
        try {
            Bitmap bitmap = getCached(path);
            if (bitmap == null) {
                bitmap = decodeForScreen(activity, path);
            }
            if (bitmap == null) {
                Toast.makeText(activity, R.string.wallpaper_failed, Toast.LENGTH_LONG).show();
                return;
            }
            WallpaperManager.getInstance(activity).setBitmap(bitmap);
            Toast.makeText(activity, R.string.wallpaper_success, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(activity, R.string.wallpaper_failed, Toast.LENGTH_LONG).show();
        }
    }
}
