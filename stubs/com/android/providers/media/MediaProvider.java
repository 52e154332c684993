/*
 * Stand-in for the device's media provider (MediaStore, authority "media"). It serves the video
 * files found under the folder the system property videoplayer.media.dir names as media-store
 * rows computed from the files themselves (sizes and dates from the file system; duration, width,
 * height and date taken from an MP4-family file's own mvhd/tkhd header boxes), and applies the
 * updates (rename or move by _data, _display_name, relative_path; date_modified) and deletes the
 * app sends to those files; it answers write and delete requests with the user's confirmation.
 * That folder plays the primary external volume's root.
 */
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaProvider extends ContentProvider {

    public static final String MEDIA_DIR_PROPERTY = "videoplayer.media.dir";

    private static final String TABLE = "files";
    private static final String VOLUME = MediaStore.VOLUME_EXTERNAL_PRIMARY;
    /**
     * Seconds from 1904-01-01, where MP4 times start, to 1970-01-01.
     */
    private static final long MP4_EPOCH_OFFSET = 2082844800L;
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("m4v", "video/mp4");
        MIME_TYPES.put("mov", "video/quicktime");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("mkv", "video/x-matroska");
        MIME_TYPES.put("webm", "video/webm");
        MIME_TYPES.put("avi", "video/avi");
        MIME_TYPES.put("ts", "video/mp2ts");
        MIME_TYPES.put("flv", "video/x-flv");
        MIME_TYPES.put("wmv", "video/x-ms-wmv");
        MIME_TYPES.put("mpg", "video/mpeg");
        MIME_TYPES.put("mpeg", "video/mpeg");
    }

    /**
     * Ids stay with a file for the provider's life, across renames and moves.
     */
    private final Map<String, Long> idsByPath = new HashMap<>();
    private long nextId = 1;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                + " bucket_id INTEGER, bucket_display_name TEXT, mime_type TEXT, media_type INTEGER,"
                + " width INTEGER, height INTEGER, duration INTEGER, relative_path TEXT, volume_name TEXT)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        rebuildRows();
        Cursor cursor = db.query(TABLE, projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null,
                sortOrder);
        // Reads the rows now: the next query, from any thread, rebuilds the table under a cursor
        // that has not been read yet.
        cursor.getCount();
        return cursor;
    }

    @Override
    public synchronized String getType(Uri uri) {
        return idOf(uri) >= 0 ? "vnd.android.cursor.item/video" : "vnd.android.cursor.dir/video";
    }

    /**
     * Registers the file named by _data, or by relative_path and _display_name, creating it empty
     * when it does not exist yet (the app then writes it through openFile).
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        File file = values.containsKey(MediaStore.MediaColumns.DATA)
                ? new File(values.getAsString(MediaStore.MediaColumns.DATA))
                : new File(new File(root(), valueOr(values, MediaStore.MediaColumns.RELATIVE_PATH, "")),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        rebuildRows();
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idFor(file));
    }

    /**
     * Renames or moves each matched file to the path the values give, unless the app already did,
     * and sets its modified date.
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        for (Object[] row : matchedRows(uri, selection, selectionArgs)) {
            long id = (Long) row[0];
            File file = new File((String) row[1]);
            File target = targetOf(file, values);
            if (!target.equals(file)) {
                if (file.exists()) {
                    if (target.exists()) {
                        continue;
                    }
                    target.getParentFile().mkdirs();
                    if (!file.renameTo(target)) {
                        continue;
                    }
                }
                idsByPath.remove(file.getAbsolutePath());
                idsByPath.put(target.getAbsolutePath(), id);
            }
            if (values.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) {
                target.setLastModified(values.getAsLong(MediaStore.MediaColumns.DATE_MODIFIED) * 1000);
            }
            count++;
        }
        rebuildRows();
        return count;
    }

    /**
     * Deletes each matched file.
     */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Object[] row : matchedRows(uri, selection, selectionArgs)) {
            File file = new File((String) row[1]);
            if (!file.exists() || file.delete()) {
                idsByPath.remove(file.getAbsolutePath());
                count++;
            }
        }
        rebuildRows();
        return count;
    }

    /**
     * Answers MediaStore.createWriteRequest and createDeleteRequest with the PendingIntent of the
     * user's confirmation; the activity that starts it gets the user's answer as its result.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_write_request".equals(method) && !"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        Intent confirm = new Intent(method).putExtras(extras);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm,
                PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<Object[]> rows = matchedRows(uri, null, null);
        if (rows.isEmpty()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File((String) rows.get(0)[1]), ParcelFileDescriptor.parseMode(mode));
    }

    private File root() {
        String dir = System.getProperty(MEDIA_DIR_PROPERTY);
        return dir == null ? null : new File(dir);
    }

    /**
     * The selection, limited to the uri's row when it ends with an id, and to images or videos
     * for those collections.
     */
    private static String where(Uri uri, String selection) {
        List<String> parts = new ArrayList<>();
        if (uri.getPathSegments().contains("images")) {
            parts.add("media_type = ?");
        } else if (uri.getPathSegments().contains("video")) {
            parts.add("media_type = ?");
        }
        if (idOf(uri) >= 0) {
            parts.add("_id = ?");
        }
        if (selection != null && !selection.isEmpty()) {
            parts.add("(" + selection + ")");
        }
        return parts.isEmpty() ? null : String.join(" AND ", parts);
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        if (uri.getPathSegments().contains("images")) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        } else if (uri.getPathSegments().contains("video")) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        long id = idOf(uri);
        if (id >= 0) {
            args.add(String.valueOf(id));
        }
        if (selectionArgs != null) {
            Collections.addAll(args, selectionArgs);
        }
        return args.toArray(new String[0]);
    }

    /**
     * The row id a uri ends with, or -1 for a whole collection.
     */
    private static long idOf(Uri uri) {
        try {
            return Long.parseLong(uri.getLastPathSegment());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * The id and path of the rows the uri and selection match, as the table was last built.
     */
    private List<Object[]> matchedRows(Uri uri, String selection, String[] selectionArgs) {
        if (idsByPath.isEmpty()) {
            rebuildRows();
        }
        List<Object[]> rows = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[]{"_id", "_data"}, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(new Object[]{cursor.getLong(0), cursor.getString(1)});
            }
        }
        return rows;
    }

    private File targetOf(File file, ContentValues values) {
        if (values.containsKey(MediaStore.MediaColumns.DATA)) {
            return new File(values.getAsString(MediaStore.MediaColumns.DATA));
        }
        File dir = file.getParentFile();
        if (values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)) {
            dir = new File(root(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        }
        return new File(dir, valueOr(values, MediaStore.MediaColumns.DISPLAY_NAME, file.getName()));
    }

    private static String valueOr(ContentValues values, String key, String fallback) {
        String value = values.getAsString(key);
        return value == null ? fallback : value;
    }

    private long idFor(File file) {
        Long id = idsByPath.get(file.getAbsolutePath());
        if (id == null) {
            id = nextId++;
            idsByPath.put(file.getAbsolutePath(), id);
        }
        return id;
    }

    /**
     * Fills the table again from the video files under the media folder.
     */
    private void rebuildRows() {
        db.delete(TABLE, null, null);
        File root = root();
        if (root == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        collectVideos(root, files);
        Collections.sort(files);
        for (File file : files) {
            db.insert(TABLE, null, rowOf(root, file));
        }
    }

    private static void collectVideos(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectVideos(child, out);
            } else if (MIME_TYPES.containsKey(extensionOf(child.getName()))) {
                out.add(child);
            }
        }
    }

    private ContentValues rowOf(File root, File file) {
        String name = file.getName();
        String extension = extensionOf(name);
        File parent = file.getParentFile();
        ContentValues row = new ContentValues();
        row.put("_id", idFor(file));
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put("_size", file.length());
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", parent.getName());
        row.put("mime_type", MIME_TYPES.get(extension));
        row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        row.put("relative_path", root.toURI().relativize(parent.toURI()).getPath());
        row.put("volume_name", VOLUME);
        long[] header = readMp4Header(file);
        if (header[0] > 0) {
            row.put("duration", header[0]);
        }
        if (header[1] > 0 && header[2] > 0) {
            row.put("width", header[1]);
            row.put("height", header[2]);
        }
        if (header[3] > 0) {
            row.put("datetaken", header[3]);
        }
        return row;
    }

    private static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * Duration ms, width, height and creation time ms from an MP4-family header; zeros for what
     * the file does not give.
     */
    private static long[] readMp4Header(File file) {
        long[] info = new long[4];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            readBoxes(in, 0, in.length(), info);
        } catch (IOException | RuntimeException e) {
            // A file that is not MP4 or is cut short gives what was read before.
        }
        return info;
    }

    private static void readBoxes(RandomAccessFile in, long start, long end, long[] info) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] typeBytes = new byte[4];
            in.readFully(typeBytes);
            String type = new String(typeBytes, "ISO-8859-1");
            int headerSize = 8;
            if (size == 1) {
                size = in.readLong();
                headerSize = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < headerSize) {
                return;
            }
            long body = pos + headerSize;
            if (type.equals("moov") || type.equals("trak")) {
                readBoxes(in, body, pos + size, info);
            } else if (type.equals("mvhd")) {
                in.seek(body);
                int version = in.readUnsignedByte();
                in.skipBytes(3);
                long creation = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                in.skipBytes(version == 1 ? 8 : 4);
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                if (timescale > 0) {
                    info[0] = duration * 1000 / timescale;
                }
                if (creation > MP4_EPOCH_OFFSET) {
                    info[3] = (creation - MP4_EPOCH_OFFSET) * 1000;
                }
            } else if (type.equals("tkhd") && info[1] == 0) {
                in.seek(body);
                int version = in.readUnsignedByte();
                // flags, times, track id, reserved, duration; then reserved, layer, group, volume,
                // reserved and the matrix.
                in.skipBytes(3 + (version == 1 ? 32 : 20) + 52);
                info[1] = (in.readInt() & 0xffffffffL) >>> 16;
                info[2] = (in.readInt() & 0xffffffffL) >>> 16;
                if (info[1] == 0 || info[2] == 0) {
                    info[1] = 0;
                    info[2] = 0;
                }
            }
            pos += size;
        }
    }
}
