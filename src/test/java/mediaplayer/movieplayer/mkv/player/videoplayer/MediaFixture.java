package mediaplayer.movieplayer.mkv.player.videoplayer;

import android.Manifest;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.UiUtils;

/**
 * Video files in a folder, served the way the device serves them: rows from the media-store
 * stand-in, durations to the decoder, and the storage permission a user allows.
 */
public final class MediaFixture {

    private MediaFixture() {
    }

    /**
     * Writes an MP4 header (ftyp, and moov with mvhd and one video tkhd) of the given duration and
     * frame size, so the media store reads them from the file as it does on a device.
     */
    public static File writeVideo(File dir, String name, int durationMs, int width, int height) throws IOException {
        dir.mkdirs();
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(mvhd);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(1000);
        out.writeInt(durationMs);
        out.write(new byte[80]);
        ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
        out = new DataOutputStream(tkhd);
        out.writeInt(3);
        out.write(new byte[20 + 52]);
        out.writeInt(width << 16);
        out.writeInt(height << 16);
        byte[] trak = box("trak", box("tkhd", tkhd.toByteArray()));
        byte[] moov = box("moov", concat(box("mvhd", mvhd.toByteArray()), trak));
        File file = new File(dir, name);
        try (FileOutputStream fileOut = new FileOutputStream(file)) {
            fileOut.write(box("ftyp", "isom\0\0\0\0".getBytes("ISO-8859-1")));
            fileOut.write(moov);
            fileOut.write(box("mdat", new byte[1024]));
        }
        return file;
    }

    /**
     * Serves the videos under dir as the device's media store, and registers each one's duration
     * with the decoder under the path and the content Uri the app may hand it.
     */
    public static void serve(File dir) {
        // UiUtils keeps the preferences of the first App this JVM started; each test has its own
        // App, as each process on a device has, so its settings are read again from its own store.
        UiUtils.prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        UiUtils.applyPreferences();
        System.setProperty(MediaProvider.MEDIA_DIR_PROPERTY, dir.getAbsolutePath());
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        registerDurations();
    }

    /** Gives the decoder the duration of every video the media store lists now. */
    public static void registerDurations() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, null)) {
            while (cursor.moveToNext()) {
                ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(cursor.getInt(2), 0);
                String path = cursor.getString(1);
                Uri uri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(new File(path)).toString()), info);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), info);
            }
        }
    }

    /** Grants the storage permissions, as a user tapping "allow" on the system's request. */
    public static void allowStorage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /**
     * Runs the main looper while the app's worker threads finish, until done holds or thirty
     * seconds pass.
     */
    public static boolean settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static byte[] box(String type, byte[] body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(8 + body.length);
        out.writeBytes(type);
        out.write(body);
        return bytes.toByteArray();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = new byte[a.length + b.length];
        System.arraycopy(a, 0, both, 0, a.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }
}
