/*
 * Shows the hidden folders from a list it holds by reference, binding each row's name and path.
 * getFolders hands out that same list, so rows the add dialog appends and rows the unhide button
 * removes are the very list the dialog stores on OK. An unhide click removes its row from the
 * list, clears the folder's selected flag and notifies only that removal.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Lists the hidden folders in the hide-folder dialog. The unhide button takes a folder out of the
 * list; the dialog's OK button stores whatever the list holds then.
 */
public class HiddenFolderAdapter extends RecyclerView.Adapter<HiddenFolderAdapter.FolderViewHolder> {

    /**
     * The caller's list, changed in place here; getItemCount counts a null list as zero rows.
     */
    private final List<FolderItem> folders;
    private final Activity activity;

    public HiddenFolderAdapter(List<FolderItem> folders, Activity activity) {
        this.folders = folders;
        this.activity = activity;
    }

    /**
     * The list itself, not a copy: the add dialog appends to it.
     */
    public List<FolderItem> getFolders() {
        return folders;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.hide_folder_item, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        FolderItem folder = folders.get(position);
        holder.nameView.setText(folder.getName());
        holder.pathView.setText(folder.getPath());
        holder.unhideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, because earlier
                // removals shift the rows below; NO_POSITION means the row is being removed or not
                // laid out, so the click is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // Clearing selected makes the folder show unchecked when FolderPickAdapter, which
                // binds its check box to that flag, lists it again.
                folders.remove(pos).setSelected(false);
                notifyItemRemoved(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView pathView;
        final ImageView unhideView;

        FolderViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.hide_folder_name);
            pathView = itemView.findViewById(R.id.hide_folder_path);
            unhideView = itemView.findViewById(R.id.hide_folder_unhide);
        }
    }
}
