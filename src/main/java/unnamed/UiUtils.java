/*
 * Static helpers shared by the player's screens: themed dialogs, window and system-bar setup,
 * day/night theme selection, media metadata loading and formatting, store and feedback intents, GL
 * effect creation, and launching the floating player. Settings are read from the shared `prefs`
 * and PrefsHelper and copied into App.settingsCache, which the dialogs then read for their
 * accent-colored buttons. Every dialog follows the same order: build it with a day or night style,
 * show it, then color its buttons and set its background and width. The "kernel" preference feeds
 * getKernelPref, applyPreferences and the kernel dialog, which together set the player class, the
 * decoding mode and settingsCache.kernelType. Media details move from App.listCache queries into
 * MediaItem fields through loadMediaDetails, and buildFileInfo and updateFolderItem depend on it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MediasActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.Float.FloatPlayerView;
import mediaplayer.movieplayer.mkv.player.videoplayer.Float.FloatWindowManager;
import mediaplayer.movieplayer.mkv.player.videoplayer.Float.FloatingVideo;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class UiUtils {
    /**
     * Task id of the player activity that handed its list to the floating window; the window's
     * full-screen button brings that task back to the front.
     */
    public static int playerTaskId;
    /**
     * Default shared preferences, opened once when the class loads, so App.getContext() must
     * already return a context at that point. isNightMode, isSystemMode and the theme helpers read
     * the "pref_system_mode" and "pref_night_mode" keys from it, and both keys default to true.
     */
    public static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());

    /**
     * Preference key set to true after a store intent starts without throwing, in rateApp or in
     * openMarket; this class only writes it.
     */
    public static String reputationGivenKey = "gave_reputation";


    /**
     * With system mode on (the default), the result comes from the night bits of the current
     * configuration, so it follows the device. Otherwise the stored "pref_night_mode" flag
     * decides, and it defaults to true: with system mode off and no stored night flag, the result
     * is true and dark styles are used.
     */
    public static boolean isNightMode() {
        boolean ret = false;
        if (isSystemMode()) {
            ret = (App.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        } else {
            ret = prefs.getBoolean("pref_night_mode", true);
        }

        return ret;
    }

    public static void showWarningDialog(final Activity activity, String title, String message, final Runnable onConfirm) {
        // The dark or light dialog style is chosen from isNightMode() at the moment the dialog is
        // built.
        AlertDialog dialog = new AlertDialog.Builder(activity, isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(R.string.a_yes, (d, which) -> {
                    // onConfirm may be null, in which case "yes" only closes the dialog. The
                    // negative button and the dismiss listener do nothing beyond closing it.
                    if (onConfirm != null) onConfirm.run();
                })
                .setNegativeButton(R.string.a_no, (d, which) -> {
                })
                .setOnDismissListener(d -> {
                }).create();
        // show() must come before the getButton and getWindow styling below, because AlertDialog
        // creates its buttons only when it is shown and getButton returns null before that.
        dialog.show();

        // 设置按钮字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);

        // 设置对话框背景
        dialog.getWindow().setBackgroundDrawableResource(isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);

        // The width is set last, to 85% of the shorter screen side (see setDialogWidth).
        setDialogWidth(dialog, 0.85F);
    }

    public static boolean isSystemMode() {
        return prefs.getBoolean("pref_system_mode", true);
    }

    /**
     * A null list falls back to a plain warning dialog with an empty message and the same
     * onConfirm. An empty list instead shows this dialog with an empty message.
     */
    public static void showMessageListDialog(final Activity activity, String title, final Runnable onConfirm, List<String> messages) {
        if (messages == null) {
            UiUtils.showWarningDialog(activity, title, "", onConfirm);
            return;
        }

        // Each entry ends with CRLF, so ["a", "b"] becomes "a\r\nb\r\n", with a trailing line
        // break after the last entry.
        String message = "";
        for (String s : messages) {
            message += s + "\r\n";
        }

        AlertDialog dialog = new AlertDialog.Builder(activity, isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.a_yes, (d, which) -> {
                    if (onConfirm != null) onConfirm.run();
                })
                .setNegativeButton(R.string.a_no, (d, which) -> {
                })
                .setOnDismissListener(d -> {
                }).create();
        dialog.show();

        // 设置按钮字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);

        // 设置对话框背景
        dialog.getWindow().setBackgroundDrawableResource(isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);

        setDialogWidth(dialog, 0.85F);
    }

    /**
     * A null runnable is ignored. Otherwise Activity.runOnUiThread runs it at once when already on
     * the UI thread, and posts it to that thread's queue when not.
     */
    public static void runOnUiThread(Activity activity, final Runnable r) {
        if (r!=null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    r.run();
                }
            });
        }
    }

    public static void openTrimFolder(Activity activity) {
        FolderItem item = null;
        // Takes the first list returned by App.listCache.scanMedia and searches it for the first
        // folder whose path contains the trim output directory under DCIM on external storage.
        // Because the test is containment rather than equality, a subfolder of that directory also
        // matches.
        List<FolderItem> folderItems = App.listCache.scanMedia(App.getContext(), true, null).get(0);
        for (FolderItem fi : folderItems) {
            String dstPath = Environment.getExternalStorageDirectory().getPath() + "/"
                    + Environment.DIRECTORY_DCIM + "/videoplayertrim";
            if (fi.getPath().contains(dstPath)) {
                item = fi;
                break;
            }
        }

        // On a match, MediasActivity opens in folder mode (isPlayList false) with the folder's id
        // and the localized trim title, and recordOpen runs after startActivity has been called.
        // With no match only a short toast appears.
        if (item != null) {
            Intent intent = new Intent(activity, MediasActivity.class);
            intent.putExtra("isPlayList", false);
            intent.putExtra("folderId", item.getId());

            intent.putExtra("title", activity.getString(R.string.video_trim));
            activity.startActivity(intent);
            item.recordOpen();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_trim), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes five check boxes act as a single-choice group for the player's scale type and routes
     * every change into bindScaleSelection. All boxes are cleared first and the listeners attached
     * before the box matching scaleConfig.showType is checked. That initial check therefore passes
     * through a listener, but applyScaleSelection finds the type unchanged and returns without
     * notifying anyone. A showType outside the five handled values leaves every box unchecked.
     */
    private static void bindScaleCheckBoxes(final CheckBox chkDefault, final CheckBox chkStretch, final CheckBox chkFull, final CheckBox chk43, final CheckBox chk169, final ListGSYVideoPlayer player, final Runnable onSelect) {
        chkDefault.setChecked(false);
        chkStretch.setChecked(false);
        chkFull.setChecked(false);
        chk43.setChecked(false);
        chk169.setChecked(false);

        // All five listeners share one pattern: checking a box unchecks the other four, and
        // clearing the only checked box re-checks it, so taps cannot empty the group. Calling
        // setChecked with the state a box already has does not fire that box's listener.
        chkDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chkStretch.setChecked(false);
                    chkFull.setChecked(false);
                    chk43.setChecked(false);
                    chk169.setChecked(false);
                }

                // When the user clears the only checked box, this re-checks it. That nested
                // setChecked fires this same listener with isChecked true, which applies the
                // selection before the outer call continues.
                if (!chkDefault.isChecked() && !chkStretch.isChecked() && !chkFull.isChecked() && !chk43.isChecked() && !chk169.isChecked()) {
                    chkDefault.setChecked(true);
                }

                // This runs even when isChecked is false, so every listener call ends by pushing
                // the current selection to the player. The early return in applyScaleSelection
                // turns repeated calls into no-ops.
                bindScaleSelection(chkDefault, player, chkStretch, chkFull, chk43, chk169, onSelect);
            }
        });

        chkStretch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chkDefault.setChecked(false);
                    chkFull.setChecked(false);
                    chk43.setChecked(false);
                    chk169.setChecked(false);
                }

                if (!chkDefault.isChecked() && !chkStretch.isChecked() && !chkFull.isChecked() && !chk43.isChecked() && !chk169.isChecked()) {
                    chkStretch.setChecked(true);
                }

                bindScaleSelection(chkDefault, player, chkStretch, chkFull, chk43, chk169, onSelect);
            }
        });

        chkFull.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chkDefault.setChecked(false);
                    chkStretch.setChecked(false);
                    chk43.setChecked(false);
                    chk169.setChecked(false);
                }

                if (!chkDefault.isChecked() && !chkStretch.isChecked() && !chkFull.isChecked() && !chk43.isChecked() && !chk169.isChecked()) {
                    chkFull.setChecked(true);
                }

                // The uncheck calls above fire the listener of the box being cleared first, so the
                // new selection is usually applied from inside that nested call. Example: with 4:3
                // checked, tapping full unchecks 4:3. The 4:3 listener sees full checked, and
                // applyScaleSelection moves showType from 2 to 4, notifies and runs onSelect. This
                // outer call then finds showType already 4 and returns.
                bindScaleSelection(chkDefault, player, chkStretch, chkFull, chk43, chk169, onSelect);
            }
        });

        chk43.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chkDefault.setChecked(false);
                    chkStretch.setChecked(false);
                    chkFull.setChecked(false);
                    chk169.setChecked(false);
                }

                if (!chkDefault.isChecked() && !chkStretch.isChecked() && !chkFull.isChecked() && !chk43.isChecked() && !chk169.isChecked()) {
                    chk43.setChecked(true);
                }

                bindScaleSelection(chkDefault, player, chkStretch, chkFull, chk43, chk169, onSelect);
            }
        });

        chk169.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chkDefault.setChecked(false);
                    chkStretch.setChecked(false);
                    chkFull.setChecked(false);
                    chk43.setChecked(false);
                }

                if (!chkDefault.isChecked() && !chkStretch.isChecked() && !chkFull.isChecked() && !chk43.isChecked() && !chk169.isChecked()) {
                    chk169.setChecked(true);
                }

                bindScaleSelection(chkDefault, player, chkStretch, chkFull, chk43, chk169, onSelect);
            }
        });


        // show types: 0 default, -4 stretch, 4 full, 2 = 4:3, 1 = 16:9
        switch (player.scaleConfig.showType) {
            case 2: {
                chk43.setChecked(true);
                break;
            }

            case 1: {
                chk169.setChecked(true);
                break;
            }

            case 4: {
                chkFull.setChecked(true);
                break;
            }

            case 0: {
                chkDefault.setChecked(true);
                break;
            }

            case -4: {
                chkStretch.setChecked(true);
                break;
            }
        }
    }

    /**
     * Picks the sort helper that matches the adapter type, inflates the folder/playlist layout or
     * the general one, and lets the helper bind to that view. Only FolderAdapter, MediaAdapter and
     * PlaylistAdapter get a helper from createSortOptions; any other adapter gets null here.
     */
    public static void showSortDialog(final Activity activity, final RecyclerView.Adapter adapter) {
        final SortOptionsView sortOptions = createSortOptions(adapter);

        LayoutInflater inflater = activity.getLayoutInflater();
        // The general layout is inflated for every adapter and then replaced for folder and
        // playlist adapters, so sortOptions.initView always receives the view the dialog shows.
        View layout = inflater.inflate(R.layout.sort_sel, null);
        if (adapter instanceof FolderAdapter
                || adapter instanceof PlaylistAdapter) {
            layout = activity.getLayoutInflater().inflate(R.layout.sort_sel_folder_playlist, null);
        }
        sortOptions.initView(layout);

        AlertDialog dialog = new AlertDialog.Builder(activity, isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme).setTitle(R.string.sort).setView(layout)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On OK the toast is shown first. release() runs later on the UI thread,
                        // after a Handler post, a new background thread and a 100 ms sleep, so the
                        // click handler returns before release() starts. An interrupted sleep is
                        // only logged, and release still runs.
                        Toast.makeText(activity, R.string.sort_started, Toast.LENGTH_SHORT).show();

                        // A Handler built without a looper argument binds to the calling thread's
                        // looper, which here is the UI thread that delivers button clicks.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Thread th = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sortOptions.release();
                                            }
                                        });
                                    }
                                });
                                th.start();
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        dialog.show();

        // 设置按钮字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(App.settingsCache.accentColor);

        // 设置对话框背景
        dialog.getWindow().setBackgroundDrawableResource(isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
        // The inflated view gets the same day/night background drawable as the window, so the
        // custom area matches the dialog frame.
        layout.setBackground(activity.getResources().getDrawable(!isNightMode() ? R.drawable.shape_bg_waring : R.drawable.shape_bg_waring_dark));
        setDialogWidth(dialog, 0.85F);
    }

    /**
     * Single-choice group for the four playback kernel boxes, with the same rules as the scale
     * group: checking one clears the others, and the last checked box cannot be cleared. Unlike
     * the scale group, these listeners only move the check marks. Nothing is saved until the
     * kernel dialog's OK button reads the boxes.
     */
    private static void bindKernelCheckBoxes(final CheckBox chk_ijk_hw, final CheckBox chk_ijk_sw, final CheckBox chk_exo, final CheckBox chk_sys) {
        chk_ijk_hw.setChecked(false);
        chk_ijk_sw.setChecked(false);
        chk_exo.setChecked(false);
        chk_sys.setChecked(false);
        chk_ijk_hw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_ijk_sw.setChecked(false);
                    chk_exo.setChecked(false);
                    chk_sys.setChecked(false);
                }

                if (!chk_ijk_sw.isChecked() && !chk_ijk_hw.isChecked() && !chk_exo.isChecked() && !chk_sys.isChecked()) {
                    chk_ijk_hw.setChecked(true);
                }
            }
        });

        chk_ijk_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_ijk_hw.setChecked(false);
                    chk_exo.setChecked(false);
                    chk_sys.setChecked(false);
                }

                if (!chk_ijk_sw.isChecked() && !chk_ijk_hw.isChecked() && !chk_exo.isChecked() && !chk_sys.isChecked()) {
                    chk_ijk_sw.setChecked(true);
                }
            }
        });

        chk_exo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_ijk_sw.setChecked(false);
                    chk_ijk_hw.setChecked(false);
                    chk_sys.setChecked(false);
                }

                if (!chk_ijk_sw.isChecked() && !chk_ijk_hw.isChecked() && !chk_exo.isChecked() && !chk_sys.isChecked()) {
                    chk_exo.setChecked(true);
                }
            }
        });

        chk_sys.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_ijk_sw.setChecked(false);
                    chk_exo.setChecked(false);
                    chk_ijk_hw.setChecked(false);
                }

                if (!chk_ijk_sw.isChecked() && !chk_ijk_hw.isChecked() && !chk_exo.isChecked() && !chk_sys.isChecked()) {
                    chk_sys.setChecked(true);
                }
            }
        });

        // The initial check comes from the stored "kernel" value, and both "sys_kernel" and any
        // unrecognized string select the system box. This runs after the listeners are attached,
        // so the listener of the checked box also runs.
        String kernel = getKernelPref();
        if (kernel.equals("ijk_kernel_sw")) {                // 软解
            chk_ijk_sw.setChecked(true);
        } else if (kernel.equals("ijk_kernel_hw")) {            // 硬解
            chk_ijk_hw.setChecked(true);
        } else if (kernel.equals("exo_kernel")) {            // Exo
            chk_exo.setChecked(true);
        } else {
            chk_sys.setChecked(true);
        }
    }

    /**
     * Scale picker shown over the player. It always uses the dark style and the semi-transparent
     * dark background, has no dialog buttons, and closes through a close icon in the layout. A
     * choice takes effect immediately through the check box listeners, not when the dialog closes.
     */
    public static void showScreenScaleDialog(final Activity activity, final MediaListPlayer player, final Runnable onSelect) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.screenscale_sel, null);
        CheckBox chkDefault = layout.findViewById(R.id.chk_default);
        CheckBox chkStretch = layout.findViewById(R.id.chk_stretch);
        CheckBox chkFull = layout.findViewById(R.id.chk_full);
        CheckBox chk_43 = layout.findViewById(R.id.chk_4_3);
        CheckBox chk_169 = layout.findViewById(R.id.chk_16_9);

        // Binding before show() means the box for the current scale is already checked when the
        // dialog appears. That initial check does not call onSelect, because the stored type is
        // unchanged.
        bindScaleCheckBoxes(chkDefault, chkStretch, chkFull, chk_43, chk_169, player, onSelect);

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogThemeDark)
                .setView(layout).create();
        dialog.show();

        // 设置按钮字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(App.settingsCache.accentColor);

        // 设置对话框背景
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_bg_waring_dark_70);
        layout.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_waring_dark_70));

        // Despite the variable name, this is the close icon. Dismissing keeps whatever scale was
        // already applied.
        ImageView btnOK = layout.findViewById(R.id.close);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        setDialogWidth(dialog, 0.85F);
    }

    /**
     * context must be an Activity, or the cast throws. Both branches replace the decor view's
     * whole system UI visibility value rather than adding to it. Fullscreen hides the navigation
     * bar in immersive mode, combined with LAYOUT_FULLSCREEN on Android 10 (Q) and later and
     * LAYOUT_HIDE_NAVIGATION before it. Leaving fullscreen keeps the layout behind the status bar
     * and makes the navigation bar translucent.
     */
    public static void setFullscreenUi(Context context, boolean isFullscreen) {
        if (isFullscreen) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        } else {
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @SuppressLint("ResourceType")
    public static AlertDialog showAlertDialog(Activity activity, String title, String message, final Runnable onConfirm, boolean isNightMode, boolean keepDefaultWidth) {
        // Either the parameter or the app setting selects the dark theme, but only the parameter
        // picks the 70 background. Returns the dialog already shown. With keepDefaultWidth true it
        // keeps its default width.
        AlertDialog dialog = new AlertDialog.Builder(activity, isNightMode || UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.close, (d, which) -> {
                    // The only button, labelled close, runs onConfirm when pressed. Closing the
                    // dialog any other way does not call it.
                    if (onConfirm != null) onConfirm.run();
                })
                .setOnDismissListener(d -> {

                }).create();
        dialog.show();

        // 设置按钮字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);

        // 设置对话框背景
        dialog.getWindow().setBackgroundDrawableResource(isNightMode ? R.drawable.shape_bg_waring_dark_70 : isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
        if (!keepDefaultWidth) setDialogWidth(dialog, 0.85F);

        // The caller receives the already shown dialog and can dismiss it or attach further
        // listeners.
        return dialog;
    }


    /**
     * Does nothing when PackageChecks.isRestricted reports true. Otherwise it targets a specific
     * activity of the store package, using a market: details URI built from this app's package
     * name. getLaunchIntentForPackage returns null when that package has no launch intent, so
     * setComponent then throws and the catch falls back to openMarket. The same fallback covers
     * any exception from startActivity.
     */
    public static void rateApp(Activity activity, boolean isOpenMarket) {

        if (PackageChecks.isRestricted(activity)) {
            return;
        }

        try {
            Intent goToMarket = activity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
            goToMarket.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            goToMarket.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(goToMarket);

            // Recorded only after startActivity returned without throwing; it says nothing about
            // whether the user actually left a rating.
            PrefsHelper.putBoolean(reputationGivenKey, true);

        } catch (Exception e) {
            openMarket(activity, isOpenMarket);
        }
    }

    /**
     * Decimal size base for formatFileSize: 1 KB is 1000 bytes, 1 MB is 1,000,000 and 1 GB is
     * 1,000,000,000.
     */
    private static int unitBase = 1000;

    /**
     * Kernel picker. The boxes are bound to the stored choice before the dialog shows, and tapping
     * the "default" label checks the system box. Nothing takes effect until OK; Cancel and
     * dismissal leave the preference and the player class untouched.
     */
    public static void showKernelDialog(final Activity activity, final Runnable onKernelChange) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.mediaplayer_sel, null);
        final CheckBox chk_ijk_hw = layout.findViewById(R.id.chk_ijk_hw);
        final CheckBox chk_ijk_sw = layout.findViewById(R.id.chk_ijk_sw);
        final CheckBox chk_exo = layout.findViewById(R.id.chk_exo);
        final CheckBox chk_sys = layout.findViewById(R.id.chk_sys);

        bindKernelCheckBoxes(chk_ijk_hw, chk_ijk_sw, chk_exo, chk_sys);

        TextView tv_default = layout.findViewById(R.id.tv_default);
        // Tapping the label checks the system box, and that box's listener then clears the other
        // three.
        tv_default.setOnClickListener(v -> checkOnClick(chk_sys, v));

        AlertDialog dialog = new AlertDialog.Builder(activity, isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setTitle(R.string.kernel).setView(layout)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each branch keeps four things in step: the "kernel" preference, the
                        // player class given to PlayerConfigurator, the decoding mode for the Ijk
                        // kernels, and App.settingsCache.kernelType. The preference is written
                        // before getKernelName reads it back, so the toast names the newly chosen
                        // kernel; swapping those steps would name the previous one. The Exo and
                        // system branches leave the KernelLoader decoding mode as it was.
                        String msg = activity.getString(R.string.kernel_change);
                        if (chk_ijk_hw.isChecked()) {
                            PrefsHelper.putString("kernel", "ijk_kernel_hw");
                            PlayerConfigurator.setPlayerClass(IjkMediaPlayerAdapter.class);
                            KernelLoader.enableHardwareDecoding();
                            App.settingsCache.kernelType = KernelType.IjkHW;
                            msg += getKernelName(activity);
                        } else if (chk_ijk_sw.isChecked()) {
                            PrefsHelper.putString("kernel", "ijk_kernel_sw");
                            PlayerConfigurator.setPlayerClass(IjkMediaPlayerAdapter.class);
                            KernelLoader.enableSoftwareDecoding();
                            App.settingsCache.kernelType = KernelType.IjkSW;
                            msg += getKernelName(activity);
                        } else if (chk_exo.isChecked()) {
                            PrefsHelper.putString("kernel", "exo_kernel");
                            PlayerConfigurator.setPlayerClass(ExoPlayerKernel.class);
                            App.settingsCache.kernelType = KernelType.Exo;
                            msg += getKernelName(activity);
                        } else if (chk_sys.isChecked()) {
                            PrefsHelper.putString("kernel", "sys_kernel");
                            PlayerConfigurator.setPlayerClass(SystemPlayerKernel.class);
                            App.settingsCache.kernelType = KernelType.Syetem;
                            msg += getKernelName(activity);
                        } else {
                            PrefsHelper.putString("kernel", "ijk_kernel_sw");
                            PlayerConfigurator.setPlayerClass(IjkMediaPlayerAdapter.class);
                            KernelLoader.enableSoftwareDecoding();
                            App.settingsCache.kernelType = KernelType.IjkSW;
                            msg += getKernelName(activity);
                        }

                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                        // onKernelChange runs after the toast, once the preference, the player
                        // class and settingsCache are all updated, so anything it does sees the
                        // new kernel.
                        if (onKernelChange != null)
                            onKernelChange.run();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).create();
        dialog.show();

        // 设置按钮字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(App.settingsCache.accentColor);

        // 设置对话框背景
        dialog.getWindow().setBackgroundDrawableResource(isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
        layout.setBackground(activity.getResources().getDrawable(!isNightMode() ? R.drawable.shape_bg_waring : R.drawable.shape_bg_waring_dark));
        setDialogWidth(dialog, 0.85F);
    }

    /**
     * Opens a mail composer through ACTION_SENDTO with a mailto: URI and an empty body. The
     * subject is the app name, then " feedback", then the bracketed version/device/OS suffix. Any
     * exception, such as no app handling the intent, is swallowed and nothing is shown.
     */
    public static void sendFeedback(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@videoplayer.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback" + getFeedbackSuffix());
            intent.putExtra(Intent.EXTRA_TEXT, "");
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Wraps the feedback info in parentheses, giving "(v<version> <model> <release>)", or "()"
     * when that info is empty.
     */
    private static String getFeedbackSuffix() {
        return "(" + getFeedbackInfo() + ")";
    }

    /**
     * Returns "" when App has no context yet. Otherwise it returns "v" plus versionName, so a
     * failed package lookup still yields just "v".
     */
    public static String getAppVersionName() {
        Context ctx = App.getContext();
        if (ctx == null)
            return "";

        String ver = "";
        try {
            ver = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        ver = "v" + ver;
        return ver;
    }


    /**
     * Joins the version name, the whitespace-free model and the OS release with single spaces. Any
     * exception leaves the result empty.
     */
    private static String getFeedbackInfo() {
        String ret = "";

        try {
            ret = getAppVersionName() + " " + getDeviceModel() + " " + android.os.Build.VERSION.RELEASE;
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * The pattern "\\s*" removes every whitespace character, so a model "AB 12 X" becomes "AB12X".
     * A null model gives "".
     */
    private static String getDeviceModel() {
        String ret = "";

        String mod = Build.MODEL;
        if (mod != null)
            ret = mod.trim().replaceAll("\\s*", "");    // remove spaces

        return ret;
    }

    /**
     * May be called from any thread: the toast is posted to the activity's UI thread. It uses the
     * application context, so it is not tied to the activity's window.
     */
    public static void showAddedToPlaylistTip(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getContext(), R.string.adding_to_playlist_tip, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * activity must be a ScreenShotActivity, because both the OK and the neutral button cast it to
     * apply the column count. OK stores and applies the selector's current columnCount under
     * "mediaColumnSetting", and the neutral button stores and applies 4. Unlike the other dialogs,
     * this one keeps its default width.
     */
    public static void showColumnDialog(final Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.colnum_sel, null);

        final ColumnSelector columnSettings = new ColumnSelector(layout, false);

        AlertDialog dialog = new AlertDialog.Builder(activity, isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme).setTitle(R.string.colnum_setting)
                .setView(layout)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrefsHelper.putInt("mediaColumnSetting", columnSettings.columnCount);
                        ((ScreenShotActivity) activity).setMediaColumns(columnSettings.columnCount);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNeutralButton(R.string.defaultsort, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrefsHelper.putInt("mediaColumnSetting", 4);
                        ((ScreenShotActivity) activity).setMediaColumns(4);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).create();
        dialog.show();

        // 设置按钮字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(App.settingsCache.accentColor);

        // 设置对话框背景
        dialog.getWindow().setBackgroundDrawableResource(isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
        layout.setBackground(activity.getResources().getDrawable(!isNightMode() ? R.drawable.shape_bg_waring : R.drawable.shape_bg_waring_dark));
    }

    /**
     * A 0 timestamp gives "" rather than the epoch date. Otherwise the value goes through toDate,
     * which formats and parses with the same pattern, and is then formatted again in the default
     * time zone. Any exception along the way also returns "".
     */
    public static String formatDate(long dateTime, String format) {
        if (dateTime == 0) return "";

        try {
            Date d = toDate(dateTime, format);
            return formatDateValue(d, format);
        } catch (Exception ex) {
        }

        return "";
    }

    /**
     * Copies stored settings into App.settingsCache and selects the player class. Defaults are:
     * accent from R.color.coloraccent2, built-in editor on, brightness view off, rotate mode off,
     * remember last position on. The accent color is read through PrefsHelper, and the other flags
     * straight from prefs. The kernel mapping matches the kernel dialog, except that a missing or
     * unrecognized value selects the system kernel. Exo and system leave the KernelLoader decoding
     * mode untouched.
     */
    public static void applyPreferences() {
        // Color accent
        App.settingsCache.accentColor = PrefsHelper.getInt("coloraccent", App.getContext().getResources().getColor(R.color.coloraccent2));

        // 预编辑
        App.settingsCache.builtInEditor = prefs.getBoolean("bulidineditor", true);

        App.settingsCache.brightnessView = prefs.getBoolean("brightness_view", false);

        // 旋转模式
        App.settingsCache.rotateMode = prefs.getBoolean("rotatemode", false);

        // 记忆播放
        App.settingsCache.rememberLastPosition = prefs.getBoolean("lastpos", true);

        String kernel = getKernelPref();
        if (kernel.equals("ijk_kernel_hw")) {
            PlayerConfigurator.setPlayerClass(IjkMediaPlayerAdapter.class);
            App.settingsCache.kernelType = KernelType.IjkHW;
            KernelLoader.enableHardwareDecoding();
        } else if (kernel.equals("ijk_kernel_sw")) {                // 软解
            PlayerConfigurator.setPlayerClass(IjkMediaPlayerAdapter.class);
            App.settingsCache.kernelType = KernelType.IjkSW;
            KernelLoader.enableSoftwareDecoding();
        } else if (kernel.equals("exo_kernel")) {            // Exo
            PlayerConfigurator.setPlayerClass(ExoPlayerKernel.class);
            App.settingsCache.kernelType = KernelType.Exo;
        } else {
            PlayerConfigurator.setPlayerClass(SystemPlayerKernel.class);
            App.settingsCache.kernelType = KernelType.Syetem;
        }
    }

    // Selects the given check box when its label is tapped.
    private static void checkOnClick(CheckBox chk, View v) {
        chk.setChecked(true);
    }

    /**
     * Defaults to "application/octet-stream" when the name has no dot. With a dot, the extension
     * without its leading dot goes to MimeTypeMap, so "clip.mkv" looks up "mkv". Whatever that
     * lookup returns, including null for an extension it does not know, replaces the default. A
     * name ending in a dot looks up "".
     */
    public static String getMimeType(File file) {
        String type = "application/octet-stream";
        String fName = file.getName();
        String ext = getFileExtension(fName);
        if (ext.length() > 0) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(ext.substring(1));

        }
        return type;
    }

    /**
     * Returns the suffix from the last dot, dot included: "a.tar.gz" gives ".gz", ".nomedia" gives
     * ".nomedia", "readme" gives "", and null gives null.
     */
    public static String getFileExtension(String fName) {
        if (fName == null)
            return null;

        String ext = "";
        int idx = fName.lastIndexOf(".");
        if (idx >= 0)
            ext = fName.substring(idx);

        return ext;
    }

    /**
     * Maps an accent color to one of 20 theme styles by exact ARGB equality with the listed
     * values. A color that differs in any channel, including alpha, falls through to
     * R.style.AppTheme, the same style as the first entry. Each comparison parses its string again
     * on every call.
     */
    public static int themeForColor(int color) {
        if (color == Color.parseColor("#FFE64A19")) {
            return R.style.AppTheme;
        } else if (color == Color.parseColor("#FFE91E63")) {
            return R.style.AppTheme1;
        } else if (color == Color.parseColor("#FFFF2C93")) {
            return R.style.AppTheme2;
        } else if (color == Color.parseColor("#FF9C27B0")) {
            return R.style.AppTheme3;
        } else if (color == Color.parseColor("#FF673AB7")) {
            return R.style.AppTheme4;
        } else if (color == Color.parseColor("#FF3F51B5")) {
            return R.style.AppTheme5;
        } else if (color == Color.parseColor("#FF2196F3")) {
            return R.style.AppTheme6;
        } else if (color == Color.parseColor("#FF03A9F4")) {
            return R.style.AppTheme7;
        } else if (color == Color.parseColor("#FF00BCD4")) {
            return R.style.AppTheme8;
        } else if (color == Color.parseColor("#FF009688")) {
            return R.style.AppTheme9;
        } else if (color == Color.parseColor("#FF4CAF50")) {
            return R.style.AppTheme10;
        } else if (color == Color.parseColor("#FF8BC34A")) {
            return R.style.AppTheme11;
        } else if (color == Color.parseColor("#FFCDDC39")) {
            return R.style.AppTheme12;
        } else if (color == Color.parseColor("#FFFFEB3B")) {
            return R.style.AppTheme13;
        } else if (color == Color.parseColor("#FFFFC107")) {
            return R.style.AppTheme14;
        } else if (color == Color.parseColor("#FFFF9800")) {
            return R.style.AppTheme15;
        } else if (color == Color.parseColor("#FF795548")) {
            return R.style.AppTheme16;
        } else if (color == Color.parseColor("#FF607D8B")) {
            return R.style.AppTheme17;
        } else if (color == Color.parseColor("#FF9E9E9E")) {
            return R.style.AppTheme18;
        } else if (color == Color.parseColor("#FF6E6E6E")) {
            return R.style.AppTheme19;
        }
        return R.style.AppTheme;
    }

    /**
     * Reads both stored flags, each defaulting to true, and applies them; with the defaults the
     * app follows the system setting.
     */
    public static void applyThemeFromPrefs() {
        applyThemeMode(prefs.getBoolean("pref_system_mode", true), prefs.getBoolean("pref_night_mode", true));
    }

    /**
     * System mode takes precedence over the night flag: (true, any) gives FOLLOW_SYSTEM, (false,
     * true) gives YES, and (false, false) gives NO. setDefaultNightMode applies app-wide to
     * AppCompat activities.
     */
    public static void applyThemeMode(boolean isSystemMode, boolean isNightMode) {
        int mode = isSystemMode ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : isNightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /**
     * context must be an Activity. Any exception, including a failed cast, is swallowed, and steps
     * already done stay applied. Both branches let the window draw the bar backgrounds and drop
     * translucent status. Fullscreen only makes the status bar transparent. Otherwise the decor
     * view's visibility is replaced: dark status bar icons appear only in day mode, and
     * LAYOUT_STABLE is set only in night mode.
     */
    public static void setStatusBar(Context context, boolean isFullscreen) {
        try {
            if (isFullscreen) {
                ((Activity) context).getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                ((Activity) context).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ((Activity) context).getWindow().setStatusBarColor(
                        Color.TRANSPARENT);
            } else {
                ((Activity) context).getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                ((Activity) context).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                if (isNightMode()) {
                    ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name, and returns 0 when the lookup
     * gives identifier 0.
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Maps the first checked box, in the order default, stretch, full, 4:3, 16:9, to a showType
     * code (0, -4, 4, 2, 1). It returns early when the player already uses that code, so repeated
     * listener calls with an unchanged choice do nothing.
     */
    private static void applyScaleSelection(CheckBox chkDefault, ListGSYVideoPlayer player, CheckBox chkStretch, CheckBox chkFull, CheckBox chk43, CheckBox chk169, Runnable onScaleChange) {
        if (chkDefault.isChecked()) {
            if (player.scaleConfig.showType == 0) {
                // 当前和选择的是同一种比例，不需要更改显示
                return;
            }
            player.scaleConfig.showType = 0;
        } else if (chkStretch.isChecked()) {
            if (player.scaleConfig.showType == -4) {
                // 当前和选择的是同一种比例，不需要更改显示
                return;
            }
            player.scaleConfig.showType = -4;
        } else if (chkFull.isChecked()) {
            if (player.scaleConfig.showType == 4) {
                // 当前和选择的是同一种比例，不需要更改显示
                return;
            }
            player.scaleConfig.showType = 4;
        } else if (chk43.isChecked()) {
            if (player.scaleConfig.showType == 2) {
                // 当前和选择的是同一种比例，不需要更改显示
                return;
            }
            player.scaleConfig.showType = 2;
        } else if (chk169.isChecked()) {
            if (player.scaleConfig.showType == 1) {
                // 当前和选择的是同一种比例，不需要更改显示
                return;
            }
            player.scaleConfig.showType = 1;
        }

        // Reached only when showType changed, or when no box is checked. The listener is told
        // before player.startDismissTimer() is called, and onScaleChange runs last.
        if (player.scaleConfig.showTypeListener != null) {
            player.scaleConfig.showTypeListener.onShowTypeChanged();
        }
        player.startDismissTimer();

        if (onScaleChange != null)
            onScaleChange.run();
    }

    /**
     * FolderAdapter gets a FolderSortHelper, MediaAdapter a SortPreferences, and PlaylistAdapter a
     * DefaultSortOption, each bound to the adapter; anything else gets null. The checks run in
     * that order, so an adapter matching more than one type gets the first helper.
     */
    private static SortOptionsView createSortOptions(RecyclerView.Adapter adapter) {
        if (adapter instanceof FolderAdapter) {
            FolderSortHelper sortOptions = new FolderSortHelper();
            sortOptions.setAdapter((FolderAdapter) adapter);
            return sortOptions;
        } else if (adapter instanceof MediaAdapter) {
            SortPreferences sortOptions = new SortPreferences();
            sortOptions.setAdapter((MediaAdapter) adapter);
            return sortOptions;
        } else if (adapter instanceof PlaylistAdapter) {
            DefaultSortOption sortOptions = new DefaultSortOption();
            sortOptions.setAdapter((PlaylistAdapter) adapter);
            return sortOptions;
        }
        return null;
    }


    /**
     * hasMasks forces a black navigation bar with the light-navigation flag cleared. Without it,
     * night mode gives the same result, and day mode gives a white bar with the light-navigation
     * flag set so its icons draw dark.
     */
    public static void setNavigationBar(Activity activity, boolean hasMasks) {
        Window window = activity.getWindow();
        if (hasMasks) {
            window.setNavigationBarColor(activity.getResources().getColor(R.color.black));
            setImmersive(activity, false);
        } else {
            if (isNightMode()) {
                window.setNavigationBarColor(activity.getResources().getColor(R.color.black));
                setImmersive(activity, false);
            } else {
                window.setNavigationBarColor(activity.getResources().getColor(R.color.white));
                setImmersive(activity, true);
            }
        }
    }

    /**
     * Uses decimal units with strict greater-than tests and half-even rounding, with no decimals
     * below GB. So 1000 stays "1000B", 1500 gives "2KB", 2500 gives "2KB", 1,500,000 gives "2MB"
     * and 2,500,000,000 gives "2.50GB". The thresholds are computed in double, so 1000 cubed does
     * not overflow int.
     */
    public static String formatFileSize(long length) {
        DecimalFormat df = new DecimalFormat("0");
        String size;
        if ((double) length > (double) unitBase * unitBase * unitBase) {
            df = new DecimalFormat("0.00");
            size = df.format((double) length / unitBase / unitBase / unitBase) + "GB";
        } else if ((double) length > (double) unitBase * unitBase) {
            size = df.format((double) length / unitBase / unitBase) + "MB";
        } else if (length > unitBase) {
            size = df.format((double) length / unitBase) + "KB";
        } else {
            size = df.format((double) length) + "B";
        }
        return size;
    }

    /**
     * Despite the name, this only toggles SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR and keeps every
     * other bit: true sets it, false clears it. XOR with 0xffffffff is a bitwise NOT, so the AND
     * clears only that one flag. For example, a value holding that flag plus LAYOUT_FULLSCREEN
     * keeps only LAYOUT_FULLSCREEN.
     */
    public static void setImmersive(Activity activity, boolean immersive) {
        int oldUi = activity.getWindow().getDecorView().getSystemUiVisibility();
        int newUi = oldUi;
        if (immersive) {
            newUi |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            newUi = (oldUi & (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR ^ 0xffffffff));
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(newUi);
    }

    /**
     * Hands out styleTextPopup as a Consumer, so callers can apply it to a TextView they build
     * elsewhere.
     */
    public static Consumer<TextView> textViewStyler() {
        return UiUtils::styleTextPopup;
    }

    /**
     * context must be an Activity. The steps run in this order: setNavigationBar(true) makes the
     * navigation bar black, short-edge cutout mode is set on Android 9 (P) and later,
     * FLAG_FULLSCREEN is set or cleared, and LAYOUT_NO_LIMITS is added in both cases.
     * setFullscreenUi runs last because it replaces the whole system UI visibility value,
     * overwriting the flags setNavigationBar set earlier.
     */
    public static void setImmersiveFullscreen(Context context, boolean hasFullscreenUI) {
        Activity activity = (Activity) context;

        setNavigationBar(activity, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // The attributes are read, changed and written back, because changes to the
            // LayoutParams take effect only through setAttributes.
            DisplayCutoutHelper.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            activity.getWindow().setAttributes(lp);
        }

        if (hasFullscreenUI) {
            //Make sure the window is full screen
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setStatusBar(context, true);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        if (hasFullscreenUI) {
            setFullscreenUi(context, true);
        } else {
            setFullscreenUi(context, false);
        }
    }

    /**
     * Applies a new system-mode value together with the stored night flag. This method writes no
     * preference.
     */
    public static void applySystemMode(boolean isSystemMode) {
        applyThemeMode(isSystemMode, prefs.getBoolean("pref_night_mode", true));
    }

    /**
     * Applies a new night value together with the stored system-mode flag. When system mode is on,
     * the night value has no effect, and nothing is written to preferences.
     */
    public static void applyNightMode(boolean isNightMode) {
        applyThemeMode(prefs.getBoolean("pref_system_mode", true), isNightMode);
    }

    /**
     * Sets the dialog window width to ratio times the shorter screen side from the system display
     * metrics, so the width is the same in portrait and landscape. For example, 1080×2400 at 0.85
     * gives 918 px. The height is left as it is, and exceptions are only logged.
     */
    public static void setDialogWidth(AlertDialog dialog, float ratio) {
        try {
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = (int) (Math.min(widthPixels, heightPixels) * ratio);
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always reloads from the media store, unlike ensureMediaDetails, which reloads only when
     * fields are missing.
     */
    public static void refreshMediaDetails(MediaItem mi, Context context) {
        loadMediaDetails(mi, context);
    }

    /**
     * Package-private entry point used by the scale listeners; it forwards its arguments unchanged
     * to applyScaleSelection.
     */
    static void bindScaleSelection(final CheckBox chkDefault, final ListGSYVideoPlayer player, final CheckBox chkStretch, final CheckBox chkFull, final CheckBox chk43, final CheckBox chk169, final Runnable onSelect) {
        UiUtils.applyScaleSelection(chkDefault, player, chkStretch, chkFull, chk43, chk169, onSelect);
    }

    /**
     * Reloads when the item is path-only, or when its path is empty, or when width, height,
     * modified date or taken date is 0. Exceptions are swallowed, leaving the fields as they were.
     */
    public static void ensureMediaDetails(MediaItem mi, Context context){
        try {
            if (mi.pathOnly || TextUtils.isEmpty(mi.getPath()) || mi.getWidth() == 0 || mi.getHeight() == 0 || mi.getDateModified() == 0 || mi.getDateTaken() == 0) {
                loadMediaDetails(mi, context);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds one entry per item, in list order, from its URI string and name. Each item has its
     * own try, so an item that throws (for example one with a null URI) is logged and skipped
     * while the rest are kept.
     */
    public static List<VideoEntry> toUriEntries(List<MediaItem> items) {
        List<VideoEntry> entries = new ArrayList<>();
        for (MediaItem item : items) {
            try {
                entries.add(new VideoEntry(item.getUri().toString(), item.getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entries;
    }

    /**
     * Returns a new shader instance for each call, built with the fixed constructor arguments
     * shown. A type without a case keeps the no-effect default. A null type throws
     * NullPointerException, because Java switches on a null enum that way.
     */
    public static GSYVideoGLView.ShaderInterface createEffect(EffectType type) {
        GSYVideoGLView.ShaderInterface videoEffect = new NoEffectFilter();
        switch (type) {
            case BarrelBlurEffect:
                videoEffect = new BarrelBlurFilter();
                break;
            case SampleBlurEffect:
                videoEffect = new SampleBlurFilter(4.f);
                break;
            case GaussianBlurEffect:
                videoEffect = new GaussianBlurFilter(6.f, 3);
                break;
            case PixelationEffect:
                videoEffect = new PixelationFilter();
                break;
            case LamoishEffect:
                videoEffect = new LamoishFilter();
                break;
            case PosterizeEffect:
                videoEffect = new PosterizeFilter();
                break;
            case InvertColorsEffect:
                videoEffect = new InvertColorsFilter();
                break;
            case OverlayEffect:
                videoEffect = new OverlayFilter();
                break;
            case VignetteEffect:
                videoEffect = new VignetteFilter(0.8f);
                break;
            case TintEffect:
                videoEffect = new TintFilter(Color.GREEN);
                break;
            case GrainEffect:
                videoEffect = new GrainFilter(0.8f);
                break;
            case BlackAndWhiteEffect:
                videoEffect = new BlackAndWhiteFilter();
                break;
            case SepiaEffect:
                videoEffect = new SepiaFilter();
                break;
            case CrossProcessEffect:
                videoEffect = new CrossProcessFilter();
                break;
            case DocumentaryEffect:
                videoEffect = new DocumentaryFilter();
                break;
            case TemperatureEffect:
                videoEffect = new TemperatureFilter(0.8f);
                break;
            case HueEffect:
                videoEffect = new HueFilter(0.8f);
                break;
            case SharpnessEffect:
                videoEffect = new SharpnessFilter(0.8f);
                break;
            case FillLightEffect:
                videoEffect = new FillLightFilter(0.8f);
                break;
            case GammaEffect:
                videoEffect = new GammaFilter(0.8f);
                break;
            case SaturationEffect:
                videoEffect = new SaturationFilter(0.8f);
                break;
            case BrightnessEffect:
                videoEffect = new BrightnessFilter(0.8f);
                break;
            case ContrastEffect:
                videoEffect = new ContrastFilter(0.8f);
                break;
            case DuotoneEffect:
                videoEffect = new DuotoneFilter(Color.BLUE, Color.YELLOW);
                break;
            case AutoFixEffect:
                videoEffect = new AutoFixFilter(0.8f);
                break;
            case NoEffect:
                videoEffect = new NoEffectFilter();
                break;
        }

        return videoEffect;
    }

    /**
     * Needs a FrameLayout parent, because the layout params are cast to FrameLayout.LayoutParams.
     * The view is pinned to the right edge, centered vertically, with an end margin. Its minimum
     * height is two thirds of its minimum width, so 60 px gives 40 px. The background is tinted
     * with the accent color at alpha 178 of 255, and the text is white, single-line and centered,
     * with 50 px horizontal padding.
     */
    private static void styleTextPopup(TextView textView) {
        Context context = textView.getContext();
        Resources resources = context.getResources();

        int minSize = resources.getDimensionPixelSize(R.dimen.afs_popup_min_size);
        textView.setMinimumWidth(minSize);
        textView.setMinimumHeight(minSize * 2 / 3);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.setMarginEnd(resources.getDimensionPixelOffset(R.dimen.afs_popup_margin_end));
        textView.setLayoutParams(layoutParams);

        textView.setBackground(App.getContext().getDrawable(R.drawable.shape_scroll_poptext_back));
        textView.getBackground().setTint(App.settingsCache.accentColor);
        textView.getBackground().setAlpha(178);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(50, 0, 50, 0);
        textView.setSingleLine();
        textView.setTextColor(App.getContext().getColor(R.color.white));
        // The size is given in COMPLEX_UNIT_PX because getDimensionPixelSize has already converted
        // the dimension to pixels; sp units here would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.popup_text_size));
    }

    /**
     * Decodes an image item for WallpaperUtils.setWallpaper ahead of time. Videos and files that
     * cannot be decoded leave the cache as it is.
     */
    public static void cacheWallpaper(MediaItem item, Context ctx) {
        if (item == null || item.isVideo()) return;
        try {
            android.graphics.Bitmap bitmap = WallpaperUtils.decodeForScreen(ctx, item.getPath());
            if (bitmap != null) {
                WallpaperUtils.cache(item.getPath(), bitmap);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Fills in missing details first through ensureMediaDetails, so path, dimensions and dates
     * come from the media store. Each section is a label line followed by the value indented four
     * spaces, and sections are separated by "\r\n\n". Size, duration and resolution appear only
     * when known; both dates always appear, blank when the timestamp is 0.
     */
    public static String buildFileInfo(MediaItem item, Context ctx) {
        UiUtils.ensureMediaDetails(item, ctx);


        String info = "";

        info += ctx.getResources().getString(R.string.filename) + ":\r\n    " + item.getName() + "\r\n\n";
        info += ctx.getResources().getString(R.string.path) + ":\r\n    " + item.getPath() + "\r\n\n";
        info += "id:\r\n    " + item.getId() + "\r\n\n";
        if (item.getSize() != null)
            info += ctx.getResources().getString(R.string.size) + ":\r\n    " + UiUtils.formatFileSize(item.getSize()) + "\r\n\n";


        // durationText is cached on the item. It comes from the stored duration in ms when that is
        // non-zero, and otherwise from reading the file with MediaMetadataRetriever. When both
        // give nothing it stays empty, so the file is read again on the next call.
        if (TextUtils.isEmpty(item.durationText)) {
            if (item.duration != 0) {
                item.durationText = UiUtils.formatDuration(item.duration);
            } else {
                item.durationText = UiUtils.getDurationText(item.getPath());
            }
        }
        if (!TextUtils.isEmpty(item.durationText))
            info += ctx.getResources().getString(R.string.duration) + ":\r\n    " + item.durationText + "\r\n\n";

        if (item.getWidth() != 0 && item.getHeight() != 0)
            info += ctx.getResources().getString(R.string.resolution) + ":\r\n    " + item.getWidth() + " * " + item.getHeight() + "\r\n\n";

        info += ctx.getResources().getString(R.string.date_mod) + ":\r\n    " + UiUtils.formatDate(item.getDateModified(), "yyyy-MM-dd HH:mm") + "\r\n\n";
        info += ctx.getResources().getString(R.string.date_taken) + ":\r\n    " + UiUtils.formatDate(item.getDateTaken(), "yyyy-MM-dd HH:mm") + "\r\n\n";

        return info;
    }

    /**
     * Creates a new SimpleDateFormat on each call, with the default locale and time zone; an
     * invalid pattern throws IllegalArgumentException.
     */
    public static String formatDateValue(Date date, String format) {
        SimpleDateFormat formattedDate = new SimpleDateFormat(format);
        return formattedDate.format(date);
    }

    /**
     * Returns null when the string does not match the pattern; the ParseException is only logged.
     */
    public static Date parseDateString(String dateString, String format) {
        Date datePlaying = null;
        SimpleDateFormat formatNow = new SimpleDateFormat(format);

        try {
            datePlaying = formatNow.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return datePlaying;
    }

    /**
     * Formats and then parses with the same pattern, which truncates the time to the pattern's
     * precision. With "yyyy-MM-dd", any time of day becomes local midnight of that date. A null
     * result from the parse step is returned as null.
     */
    public static Date toDate(long dateValue, String format) {
        Date date = new Date(dateValue);

        return parseDateString(formatDateValue(date, format), format);
    }

    /**
     * 0 gives "". Under one hour (3,600,000 ms) the pattern is "mm:ss", otherwise "HH:mm:ss". The
     * GMT time zone makes the millisecond count print as elapsed time, so 75,000 gives "01:15" and
     * 3,725,000 gives "01:02:05". HH counts hours within a day, so 25 hours prints as "01:00:00".
     */
    public static String formatDuration(long duration) {
        String hms = "";
        if (duration == 0) return hms;

        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
        if (duration >= 60 * 60 * 1000)
            formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        hms = formatter.format(duration);

        return hms;
    }

    public static void setMaxBrightness(Activity activity) {
        try {
            if (App.settingsCache.brightnessView) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Full brightness is applied only when brightnessView is on.
                layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                window.setAttributes(layoutParams);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Runs whatever the brightnessView setting is, so it also clears any brightness override set
     * on this window by another caller. Exceptions are swallowed.
     */
    public static void resetBrightness(Activity activity) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Hands brightness back to the system setting.
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            window.setAttributes(layoutParams);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns false for a null folder, and true without any work when needsRefresh is already
     * false. It returns false when the folder has no media items. Otherwise it reloads the first
     * item, copies that item's date-added to the folder and clears the flag. An exception before
     * the flag is cleared returns false and leaves needsRefresh set, so the next call tries again.
     */
    public static boolean updateFolderItem(FolderItem folderItem) {
        boolean ret = false;

        try {
            if (folderItem == null)
                return false;

            if (!folderItem.needsRefresh) return true;

            if (folderItem.mediaItems == null || folderItem.mediaItems.isEmpty())
                return false;

            MediaItem mi = folderItem.mediaItems.get(0);
            loadMediaDetails(mi, App.getContext());

            folderItem.setAddTime(mi.getDateAdded());
            folderItem.needsRefresh = false;
            ret = true;
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * Queries App.listCache by content URI for normal items, or by file path for path-only items.
     * With no cursor or no rows the item is left unchanged. On a match it copies dates, size, path
     * and resolution from the first row; note that setResolution receives height before width. The
     * cursor is closed whenever one was returned.
     */
    public static void loadMediaDetails(MediaItem mi, Context context) {
        Cursor c = null;
        if (!mi.pathOnly) {
            c = App.listCache.queryMediaByUri(context, mi.getUri(), mi.getMediaType(), mi.isExternal);
        } else {
            c = App.listCache.queryMediaByPath(context, mi.getPath(), mi.getMediaType(), mi.isExternal);
        }

        boolean hasValue = c != null && c.getCount() > 0;
        if (hasValue) {
            c.moveToFirst();
            MediaItem tmpMi = App.listCache.readMediaItem(c, mi.getMediaType());

            mi.setDateModified(tmpMi.getDateModified());
            mi.setDateTaken(tmpMi.getDateTaken());
            mi.setDateAdded(tmpMi.getDateAdded());
            mi.setSize(tmpMi.getSize());
            mi.setPath(tmpMi.getPath());
            mi.setResolution(tmpMi.getHeight(), tmpMi.getWidth());

            // A path-only item takes the store's id and a content URI built from that id, and
            // stops being path-only, so later loads query by URI. The id must be set before the
            // mediaItemsById put below, which keys the item by its final id.
            if (mi.pathOnly) {
                mi.setId(tmpMi.getId());
                mi.setUri(App.listCache.buildContentUri(tmpMi.getId(), mi.getMediaType()));
                mi.pathOnly = false;
            }

            App.mediaItemsById.put(mi.getId(), mi);
        }
        if (c != null) {
            c.close();
        }
    }

    /**
     * Returns "" when the duration cannot be read, because getDurationMs then gives 0 and
     * formatDuration maps 0 to "".
     */
    public static String getDurationText(String path) {
        return formatDuration(getDurationMs(path));
    }

    /**
     * Returns 0 on any failure, including a missing file or a null duration string (parseInt(null)
     * throws NumberFormatException). The retriever is released in finally whether or not
     * extraction succeeded.
     */
    public static int getDurationMs(String path) {
        int duration = 0;
        MediaMetadataRetriever retr = null;
        try {
            retr = new MediaMetadataRetriever();
            retr.setDataSource(path);
            duration = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (retr != null) {
                    retr.release();
                }
            } catch (Exception ignored) {
            }
        }
        return duration;
    }

    /**
     * Change of base: logBase(1000, 10) gives 3, up to floating-point rounding. Base 1 divides by
     * zero, since log 1 is 0, and gives infinity or NaN.
     */
    public static double logBase(double number, double base) {
        return Math.log(number) / Math.log(base);
    }

    /**
     * A missing preference reads as "sys_kernel", the system kernel, which matches the final else
     * branch in applyPreferences.
     */
    public static String getKernelPref() {
        return PrefsHelper.getString("kernel", "sys_kernel");
    }

    /**
     * Maps the stored value to a localized name. Unknown values get the system kernel name, the
     * same name the method starts with.
     */
    public static String getKernelName(Activity activity) {
        String kernel = getKernelPref();
        String kernelName = activity.getString(R.string.sys_kernel);
        if (kernel.equals("ijk_kernel_hw")) {                // 硬解
            kernelName = activity.getString(R.string.ijk_kernel_hw);
        } else if (kernel.equals("ijk_kernel_sw")) {                // 软解
            kernelName = activity.getString(R.string.ijk_kernel_sw);
        } else if (kernel.equals("exo_kernel")) {            // Exo
            kernelName = activity.getString(R.string.exo_kernel);
        } else if (kernel.equals("sys_kernel")) {
            kernelName = activity.getString(R.string.sys_kernel);
        }

        return kernelName;
    }

    /**
     * Does nothing if FloatWindowManager already holds a window. Otherwise it builds the floating
     * view around the list, start index and position, and registers it through the builder using
     * the application context. It then calls hurryInstall, hides the window and sets
     * isFloatingFinished. playerTaskId is not set here.
     */
    public static void showFloatingPlayer(int index, long position, Activity activity, List<MediaItem> mediaItem) {
        if(FloatWindowManager.get() != null)
            return;
        FloatingVideo floatingVideo = new FloatingVideo(activity);
        FloatPlayerView floatPlayerView = new FloatPlayerView(activity, index, mediaItem, floatingVideo, position);
        FloatWindowManager.with(App.getContext())
                .setView(floatPlayerView)
                .setWidth(0, 0.5F)
                .setHeight(0, 0.5F)
                .setX(0, 0.8F)
                .setY(1, 0.3F)
                .setMoveType(3)
                .setDesktopShow(false)
                .setMoveStyle(500L, new BounceInterpolator())
                .build();
        floatPlayerView.hurryInstall();
        FloatWindowManager.get().hide();
        FloatWindowManager.isFloatingFinished = true;
    }

    /**
     * Fallback store launch: a plain ACTION_VIEW on the market: details URI, in a new task, which
     * any matching handler may open. Success sets the rating flag; failure, such as no handler,
     * shows a long toast.
     */
    private static void openMarket(Activity activity, boolean isOpenMarket) {
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(goToMarket);
            PrefsHelper.putBoolean(reputationGivenKey, true);
        } catch (Exception e) {
            Toast.makeText(activity, R.string.launch_market_fail, Toast.LENGTH_LONG).show();
        }
    }
}
