/*
 * Binds six sort checkboxes from a layout and makes them behave as two single-choice groups, sort
 * key and sort order, mirrored in the public sortBy and sortOrder fields. Callers choose the
 * preference keys, so each list can keep its own sort. loadSort fills the fields from preferences,
 * initView shows them on the boxes, clicks update them, and saveSort writes them back and
 * publishes sortBy to App.sortMode.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class SortOptionsView {

    private CheckBox datePlayedCheckBox;
    private CheckBox dateModifyCheckBox;
    private CheckBox nameCheckBox;
    private CheckBox sizeCheckBox;
    private CheckBox ascCheckBox;
    private CheckBox descCheckBox;

    private TextView defaultView;

    /**
     * These initial values are what initView shows if loadSort has not run; loadSort itself falls
     * back to SORTBY_DATEACCESS for sortBy, not to this value.
     */
    public SortMode sortBy = SortMode.SORTBY_DATEMODIYI;
    public SortOrder sortOrder = SortOrder.DESC;

    protected View rootView;

    /**
     * Checks date played and descending, and chooses them.
     */
    private void onDefaultClicked(View v) {
        // Updates both the boxes and the fields directly, so they agree without a refreshChecks
        // call.
        datePlayedCheckBox.setChecked(true);
        dateModifyCheckBox.setChecked(false);
        nameCheckBox.setChecked(false);
        sizeCheckBox.setChecked(false);
        descCheckBox.setChecked(true);
        ascCheckBox.setChecked(false);
        sortBy = SortMode.SORTBY_DATEACCESS;
        sortOrder = SortOrder.DESC;
    }

    private void bindViews(View v) {
        // Every id must exist in v: findViewById returns null otherwise, and the
        // setOnClickListener calls in setupSortListeners would then throw NullPointerException.
        datePlayedCheckBox = v.findViewById(R.id.chk_date_played);
        dateModifyCheckBox = v.findViewById(R.id.chk_date_modify);
        nameCheckBox = v.findViewById(R.id.chk_name);
        sizeCheckBox = v.findViewById(R.id.chk_size);
        ascCheckBox = v.findViewById(R.id.chk_asc);
        descCheckBox = v.findViewById(R.id.chk_desc);

    }

    public void initView(View v) {
        rootView = v;
        bindViews(v);
        // Must follow bindViews, since the fields passed here are null until it runs.
        setupSortListeners(
                datePlayedCheckBox,
                dateModifyCheckBox,
                nameCheckBox,
                sizeCheckBox,
                ascCheckBox,
                descCheckBox
        );

        // Shows the current sortBy and sortOrder on the boxes, so loadSort must run before
        // initView for stored values to appear.
        refreshChecks(
                datePlayedCheckBox,
                dateModifyCheckBox,
                nameCheckBox,
                sizeCheckBox,
                ascCheckBox,
                descCheckBox
        );

        defaultView = v.findViewById(R.id.tv_default);

        // The tv_default view is bound here rather than in bindViews; if it is missing, this line
        // throws.
        defaultView.setOnClickListener(this::onDefaultClicked);

    }

    protected void setupSortListeners(
            CheckBox datePlayed,
            CheckBox dateModified,
            CheckBox name,
            CheckBox size,
            CheckBox asc,
            CheckBox desc
    ) {
        // Each sort-key click checks its own box and clears the other three, making the four one
        // single-choice group; the explicit setChecked(true) matters because a CheckBox click has
        // already toggled the box, so re-clicking the checked one would otherwise clear it.
        datePlayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePlayed.setChecked(true);
                dateModified.setChecked(false);
                name.setChecked(false);
                size.setChecked(false);
                sortBy = SortMode.SORTBY_DATEACCESS;
            }
        });

        dateModified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateModified.setChecked(true);
                datePlayed.setChecked(false);
                name.setChecked(false);
                size.setChecked(false);
                sortBy = SortMode.SORTBY_DATEMODIYI;
            }
        });

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name.setChecked(true);
                datePlayed.setChecked(false);
                dateModified.setChecked(false);
                size.setChecked(false);
                sortBy = SortMode.SORTBY_NAME;
            }
        });

        size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                size.setChecked(true);
                datePlayed.setChecked(false);
                dateModified.setChecked(false);
                name.setChecked(false);
                sortBy = SortMode.SORTBY_SIZE;
            }
        });


        // The order boxes form a separate two-way group and leave sortBy untouched.
        asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                asc.setChecked(true);
                desc.setChecked(false);
                sortOrder = SortOrder.ASC;
            }
        });

        desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc.setChecked(true);
                asc.setChecked(false);
                sortOrder = SortOrder.DESC;
            }
        });


    }

    protected void refreshChecks(
            CheckBox datePlayed,
            CheckBox dateModified,
            CheckBox name,
            CheckBox size,
            CheckBox asc,
            CheckBox desc

    ) {
        // Clears all six first so no earlier check survives; if sortBy or sortOrder matches none
        // of the branches below, that group is left with nothing checked.
        datePlayed.setChecked(false);
        dateModified.setChecked(false);
        name.setChecked(false);
        size.setChecked(false);
        asc.setChecked(false);
        desc.setChecked(false);

        if (sortBy == SortMode.SORTBY_DATEACCESS) {
            datePlayed.setChecked(true);
        } else if (sortBy == SortMode.SORTBY_DATEMODIYI) {
            dateModified.setChecked(true);
        } else if (sortBy == SortMode.SORTBY_NAME) {
            name.setChecked(true);
        } else if (sortBy == SortMode.SORTBY_SIZE) {
            size.setChecked(true);
        }

        if (sortOrder == SortOrder.ASC) {
            asc.setChecked(true);
        } else if (sortOrder == SortOrder.DESC) {
            desc.setChecked(true);
        }

    }

    public void release() {
    }

    /**
     * Reads sortBy and sortOrder from the preferences; missing or unknown values keep the
     * defaults.
     */
    protected void loadSort(String sortByKey, String sortOrderKey) {
        // sortBy falls back to SORTBY_DATEACCESS, while sortOrder falls back to its current value;
        // for example a stored SORTBY_NAME yields SORTBY_NAME, but an unknown string makes valueOf
        // throw IllegalArgumentException and leaves SORTBY_DATEACCESS.
        sortBy = SortMode.SORTBY_DATEACCESS;
        try {
            sortBy = SortMode.valueOf(PrefsHelper.getString(sortByKey, sortBy.toString()));
        } catch (IllegalArgumentException ignored) {
        }
        try {
            sortOrder = SortOrder.valueOf(PrefsHelper.getString(sortOrderKey, sortOrder.toString()));
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Stores sortBy and sortOrder; App.sortMode takes the chosen mode. Each list's date and section
     * texts follow its own stored sort.
     */
    protected void saveSort(String sortByKey, String sortOrderKey) {
        // Values are written as their toString text and read back by valueOf in loadSort under the
        // same keys.
        App.sortMode = sortBy;
        PrefsHelper.putString(sortByKey, sortBy.toString());
        PrefsHelper.putString(sortOrderKey, sortOrder.toString());
    }

}
