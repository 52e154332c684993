/*
 * Immutable video dimensions plus an unapplied rotation and a pixel aspect ratio, with value
 * equality and conversion to and from an Android Bundle. toBundle writes each field under a short
 * key. CREATOR rebuilds an instance and fills any absent key with the same defaults the
 * two-argument constructor uses.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class VideoSize implements Bundleable {

    /**
     * Equal to any VideoSize with zero width and height, no rotation and a ratio of 1.
     */
    public static final VideoSize ZERO = new VideoSize(/* width= */ 0, /* height= */ 0);

    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;
    public VideoSize(int width, int height) {
        this(width, height, /* unappliedRotationDegrees= */ 0, /* pixelWidthHeightRatio= */ 1);
    }
    public VideoSize(
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize)) {
            return false;
        }
        VideoSize other = (VideoSize) obj;
        return width == other.width
                && height == other.height
                && unappliedRotationDegrees == other.unappliedRotationDegrees
                && pixelWidthHeightRatio == other.pixelWidthHeightRatio;
    }
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + unappliedRotationDegrees;
        result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
        return result;
    }

    // Bundleable implementation.
    private static final String FIELD_WIDTH = keyForField(0);
    private static final String FIELD_HEIGHT = keyForField(1);
    private static final String FIELD_UNAPPLIED_ROTATION_DEGREES = keyForField(2);
    private static final String FIELD_PIXEL_WIDTH_HEIGHT_RATIO = keyForField(3);

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_WIDTH, width);
        bundle.putInt(FIELD_HEIGHT, height);
        bundle.putInt(FIELD_UNAPPLIED_ROTATION_DEGREES, unappliedRotationDegrees);
        bundle.putFloat(FIELD_PIXEL_WIDTH_HEIGHT_RATIO, pixelWidthHeightRatio);
        return bundle;
    }

    /**
     * Lambda that calls the private fromBundle, so the Bundle layout is read in one place.
     */
    public static final Bundleable.Creator<VideoSize> CREATOR =
            bundle -> fromBundle(bundle);

    private static VideoSize fromBundle(Bundle bundle) {
        // An empty bundle gives width 0, height 0, rotation 0 and ratio 1, so the result equals
        // ZERO.
        return new VideoSize(
                bundle.getInt(FIELD_WIDTH, /* defaultValue= */ 0),
                bundle.getInt(FIELD_HEIGHT, /* defaultValue= */ 0),
                bundle.getInt(FIELD_UNAPPLIED_ROTATION_DEGREES, /* defaultValue= */ 0),
                bundle.getFloat(FIELD_PIXEL_WIDTH_HEIGHT_RATIO, /* defaultValue= */ 1));
    }

    private static String keyForField(int field) {
        // Keys are the field index written in base 36, so fields 0 to 3 map to "0" through "3".
        return Integer.toString(field, Character.MAX_RADIX);
    }

}
