package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Column-count choice of the column dialog (R.layout.colnum_sel): one radio button per count,
 * whose text is the count. columnCount starts at the stored media grid setting and follows the
 * checked button; the flag of the constructor is not read.
 */
public class ColumnSelector {
    public int columnCount;

    public ColumnSelector(View layout, boolean forFolders) {
        columnCount = PrefsHelper.getInt("mediaColumnSetting", 4);
        RadioGroup group = layout.findViewById(R.id.rg_columns);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            final int count = Integer.parseInt(button.getText().toString());
            button.setChecked(count == columnCount);
            button.setOnClickListener(v -> columnCount = count);
        }
    }
}
