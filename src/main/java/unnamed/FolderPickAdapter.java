package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Lists the folders that can be added to the hidden list, each with a check box bound to the
 * folder's selected flag.
 */
public class FolderPickAdapter extends RecyclerView.Adapter<FolderPickAdapter.PickViewHolder> {

    private List<FolderItem> folders;
    private final Activity activity;

    public FolderPickAdapter(List<FolderItem> folders, Activity activity) {
        this.folders = folders != null ? folders : new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Replaces the shown folders, for example with those of one volume. The caller notifies.
     */
    public void setFolders(List<FolderItem> folders) {
        this.folders = folders != null ? folders : new ArrayList<>();
    }

    @Override
    public PickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.add_hide_folder_item, parent, false);
        return new PickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PickViewHolder holder, int position) {
        FolderItem folder = folders.get(position);
        holder.nameView.setText(folder.getName());
        holder.pathView.setText(folder.getPath());
        // The listener is cleared first so that binding a recycled row does not change a folder.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(folder.isSelected());
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> folder.setSelected(checked));
        holder.itemView.setOnClickListener(v -> holder.checkBox.toggle());
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class PickViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView nameView;
        final TextView pathView;

        PickViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.pick_folder_check);
            nameView = itemView.findViewById(R.id.pick_folder_name);
            pathView = itemView.findViewById(R.id.pick_folder_path);
        }
    }
}
