package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

/**
 * Opens a video in the system editor (to trim it) and reads the path of the edited result.
 */
public class VideoPicker {
    public static final String EXTRA_TRIM = "trim";

    private final String uri;
    private boolean trim;

    private VideoPicker(String uri) {
        this.uri = uri;
    }

    public static VideoPicker of(String uri) {
        return new VideoPicker(uri);
    }

    public VideoPicker setTrim(boolean trim) {
        this.trim = trim;
        return this;
    }

    public void launch(Activity activity, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(Uri.parse(uri), "video/*");
        intent.putExtra(EXTRA_TRIM, trim);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        launcher.launch(intent);
    }

    /** The file path of the result's URI: the path of a file URI, the DATA column of a content URI. */
    public static String pathFromUri(Intent data) {
        Uri uri = data.getData();
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = App.getContext().getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        return uri.getPath();
    }
}
