/*
 * Glide bitmap transformation for rounded, bordered covers. transform crops the source and paints
 * it through a shader clipped to a rounded rectangle, then strokes the border over the edge. The
 * cache key, equals and hashCode all come from the same three pixel values and colour, so equal
 * settings share Glide cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Cover transformation: crops to the target size, rounds the corners and draws a thin border.
 * The radius and border width are in dp; the border colour is a "#AARRGGBB" string.
 */
public class BorderTransform extends BitmapTransformation {
    private static final String ID = "unnamed.BorderTransform";
    private final float radius;
    private final float borderWidth;
    private final int borderColor;

    public BorderTransform(Context context, int radius, String borderColor, int borderWidth) {
        // dp values are turned into pixels once here, so radius 8 at density 2.75 is stored as
        // 22.0 and the key holds pixels, not dp.
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = radius * density;
        this.borderWidth = borderWidth * density;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour fails at construction.
        this.borderColor = Color.parseColor(borderColor);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The bitmap comes from Glide's pool and must have alpha, so corners outside the rounded
        // rectangle stay transparent instead of showing old pool pixels.
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        RectF rect = new RectF(0, 0, cropped.getWidth(), cropped.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader fills whatever shape is drawn with the cropped pixels; CLAMP only matters at
        // the edges, where it repeats border pixels.
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        border.setColor(borderColor);
        // The stroke is centred on the rectangle, so it is inset by half its width to stay inside.
        rect.inset(borderWidth / 2, borderWidth / 2);
        canvas.drawRoundRect(rect, radius, radius, border);
        // Detaches result from the canvas so the canvas keeps no hold on the bitmap Glide now
        // owns.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // CHARSET is Glide's key charset; the string reads like the ID followed by "22.0,2.75,-1",
        // so any change to a value changes the key.
        messageDigest.update((ID + radius + "," + borderWidth + "," + borderColor).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderTransform)) {
            return false;
        }
        BorderTransform other = (BorderTransform) o;
        // Exact float comparison is sound here, since both sides come from the same int times
        // density.
        return radius == other.radius && borderWidth == other.borderWidth && borderColor == other.borderColor;
    }

    @Override
    public int hashCode() {
        // Hashing the same string as the cache key keeps hashCode consistent with equals.
        return (ID + radius + "," + borderWidth + "," + borderColor).hashCode();
    }
}
