package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.List;

/**
 * Handles OK in the add dialog by moving checked folders into the hidden list on the UI thread.
 * This step does not persist anything.
 */
class HideFolderManager$AddFolderConfirmListener implements DialogInterface.OnClickListener {
    final HideFolderManager outer;
    final FolderPickAdapter dialogAdapter;
    final HiddenFolderAdapter listAdapter;
    final List folders;
    final Activity activity;

    HideFolderManager$AddFolderConfirmListener(HideFolderManager manager, FolderPickAdapter dialogAdapter, HiddenFolderAdapter listAdapter, List folders, Activity activity) {
        this.outer = manager;
        this.dialogAdapter = dialogAdapter;
        this.listAdapter = listAdapter;
        this.folders = folders;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new HideFolderManager$AddFolderConfirmListener$SaveSelectedFoldersTask(this).run();
    }
}
