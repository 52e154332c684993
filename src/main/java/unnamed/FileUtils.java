package unnamed;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * File work that may need the SD card's document tree: files on a removable volume can only be
 * renamed or deleted through the tree Uri the user granted for that volume's root.
 */
public class FileUtils {

    /**
     * Prefix of the preference keys that hold a granted tree Uri, followed by the volume root path.
     */
    private static final String SD_TREE_KEY = "sd_tree_uri:";

    /**
     * True when the picked tree is the root of a removable volume, such as "1234-ABCD:".
     */
    public static boolean isSdRootUri(Uri treeUri) {
        if (treeUri == null) {
            return false;
        }
        try {
            String docId = DocumentsContract.getTreeDocumentId(treeUri);
            return docId.endsWith(":") && !docId.startsWith("primary");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Saves the granted tree Uri for the volume whose root path is rootPath.
     */
    public static void grantSdRootAccess(Context context, String rootPath, Uri treeUri) {
        PrefsHelper.putString(SD_TREE_KEY + rootPath, treeUri.toString());
    }

    /**
     * The root path of the storage volume that holds file, such as "/storage/1234-ABCD", or null
     * when no volume of this app holds it.
     */
    public static String getStorageRoot(File file, Context context) {
        String path = file.getAbsolutePath();
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null) {
                continue;
            }
            String dirPath = dir.getAbsolutePath();
            int end = dirPath.indexOf("/Android/data");
            if (end < 0) {
                continue;
            }
            String root = dirPath.substring(0, end);
            if (path.equals(root) || path.startsWith(root + "/")) {
                return root;
            }
        }
        return null;
    }

    /**
     * True when file is on a volume other than the primary external storage.
     */
    public static boolean isOnSdCard(File file, Context context) {
        String root = getStorageRoot(file, context);
        return root != null && !root.equals(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * The document Uri of a file or folder inside a granted SD-card tree, or null when its volume
     * has no saved grant or the grant is no longer held. Files and folders have the same form.
     */
    public static Uri getDocumentUri(File file, boolean isDirectory, Context context) {
        String root = getStorageRoot(file, context);
        if (root == null) {
            return null;
        }
        String saved = PrefsHelper.getString(SD_TREE_KEY + root, "");
        if (saved.isEmpty()) {
            return null;
        }
        Uri treeUri = Uri.parse(saved);
        boolean granted = false;
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(treeUri) && permission.isWritePermission()) {
                granted = true;
                break;
            }
        }
        if (!granted) {
            return null;
        }
        String relative = file.getAbsolutePath().substring(root.length());
        if (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        String docId = DocumentsContract.getTreeDocumentId(treeUri) + relative;
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);
    }

    /**
     * Renames from to to. When the plain rename fails, a rename inside the same folder is done
     * through the SD-card tree.
     */
    public static boolean moveFile(Context context, File from, File to) {
        if (from.renameTo(to)) {
            return true;
        }
        File parent = from.getParentFile();
        if (parent == null || !parent.equals(to.getParentFile())) {
            return false;
        }
        Uri documentUri = getDocumentUri(from, from.isDirectory(), context);
        if (documentUri == null) {
            return false;
        }
        try {
            return DocumentsContract.renameDocument(context.getContentResolver(), documentUri, to.getName()) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes an empty folder, through the SD-card tree when the plain delete fails.
     */
    public static boolean deleteFolder(Context context, File folder) {
        if (folder.delete()) {
            return true;
        }
        Uri documentUri = getDocumentUri(folder, true, context);
        if (documentUri == null) {
            return false;
        }
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), documentUri);
        } catch (Exception e) {
            return false;
        }
    }
}
