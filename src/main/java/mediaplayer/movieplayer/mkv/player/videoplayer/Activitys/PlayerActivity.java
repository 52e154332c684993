/*
 * Runs the full-screen player screen. onCreate builds the view model and layout, configures the
 * player widget, then asks the view model to load App.playbackState.mediaItems from the stored
 * start position. When the observed list arrives, the player gets the playlist, seeks to a pending
 * or saved position, and either starts playing or, on first use, shows a guide whose close button
 * starts playback. Toolbar menu items and scale-listener callbacks open info, track, speed, mode
 * and equalizer dialogs, share the item, move playback to a floating window, or launch a picker
 * whose result is copied into a DCIM trim folder and registered with the media store. Shared state
 * lives in static fields of App; onDestroy writes the current item's position back to them.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bullhead.equalizer.EqualizerDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.Float.FloatWindowManager;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

import unnamed.PlayerBinding;
import unnamed.PlayerViewModel;
import unnamed.KernelLoader;
import unnamed.OverlayPermission;
import unnamed.SpeedDialog;
import unnamed.ScaleConfig;
import unnamed.MediaItem;
import unnamed.PlayModeDialog;
import unnamed.TrackDialog;
import unnamed.VideoPicker;
import unnamed.PrefsHelper;
import unnamed.IjkMediaPlayerAdapter;
import unnamed.TrackInfoText;
import unnamed.PlayerControls;
import unnamed.EffectType;
import unnamed.FileUtils;
import unnamed.PlaybackTracker;
import unnamed.UiUtils;
import unnamed.PlayerConfigurator;
import unnamed.VideoEntry;
import unnamed.SubtitleManager;
import unnamed.TrackSelectDialog;

public class PlayerActivity extends AppCompatActivity {
    /**
     * Set by setupViewModel during onCreate; its start index picks the first item to play and the
     * item whose saved position is restored.
     */
    PlayerViewModel viewModel;
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    /**
     * Folder chosen through onFolderSelected; stays empty until then, and onSdTreeSelected derives
     * the storage root to grant from it.
     */
    private String sdFolderPath = "";
    /**
     * Item whose menu opened the picker, set by openTrimmer. trimVideo does nothing while it is
     * null, and buildMediaValues copies its title, mime type and size into the new media store
     * row.
     */
    private MediaItem trimItem = null;
    /**
     * Last list delivered by the view model observer; it is handed to the floating player so that
     * player shows the same items.
     */
    List<MediaItem> mediaList;
    /**
     * Taken from the binding in setupPlayerView, which onCreate runs before loadMedia, so the list
     * observer finds it assigned.
     */
    public MediaListPlayer videoPlayer;
    private PlayerBinding binding;
    /**
     * Most recent dialog built by showEqualizer; initEqualizer compares the current audio session
     * with this dialog's session to decide whether to reuse it or release it first.
     */
    private EqualizerDialog equalizer;
    /**
     * Created in setupPlayerView around the player widget and released in releaseResources.
     */
    PlayerControls playerControls;

    /**
     * Click handler of the guide's button. Playback starts here only while the "hasPlayed" flag is
     * still false; the flag is then set, so reopening the guide later from the menu and closing it
     * does not start playback a second time.
     */
    private void onGuideClosed(View view) {
        // The guide is hidden before playback may start.
        binding.guideLayout.setVisibility(View.GONE);
        if (!PrefsHelper.getBoolean("hasPlayed", false)) {
            videoPlayer.beginPlayback();
            PrefsHelper.putBoolean("hasPlayed", true);
        }
    }

    /**
     * A pending seek in App.playbackState takes precedence and is cleared, so it applies once.
     * Otherwise the item at the view model's start index seeks to its stored position, but only
     * when its progress is above zero. A start index outside the list throws, the exception is
     * swallowed, and playback begins from the start.
     */
    private void restorePlaybackPosition(List<MediaItem> mediaItemList, List<MediaItem> items, PlayerViewModel model) {
        if (App.playbackState.seekPending) {
            App.playbackState.seekPending = false;
            videoPlayer.setSeek(App.playbackState.savedPosition);
        } else {
            try {
                MediaItem item = items.get(model.getStartIndex());
                double progress = item.getProgress();
                if (progress > 0.0) {
                    videoPlayer.setSeek(item.getPosition());
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes the player's position into the matching item of App.playbackState.mediaItems and
     * fills the duration only while it is still 0. The index check skips out-of-range values, for
     * example currentIndex 3 with three items. The main and media list screens are refreshed only
     * when App still holds them.
     */
    private void savePlaybackProgress() {
        if (videoPlayer != null) {
            int position = videoPlayer.currentIndex;
            if (position >= 0 && position < App.playbackState.mediaItems.size()) {
                MediaItem currentItem = App.playbackState.mediaItems.get(videoPlayer.currentIndex);
                currentItem.setPosition(videoPlayer.getCurrentPositionWhenPlaying());
                if (currentItem.duration == 0) {
                    currentItem.duration = videoPlayer.getDuration();
                }
            }
            if (App.mainActivity != null) {
                App.mediaCache.refreshMainActivity();
            }
            if (App.mediasActivity != null) {
                App.mediaCache.refreshMediasActivity();
            }
        }
    }

    /**
     * The binding must be inflated before the observer is registered, because the observer reads
     * binding.guideLayout. ViewModelProvider scopes the view model to this activity.
     */
    private PlayerViewModel setupViewModel() {
        PlayerViewModel model = new ViewModelProvider(this).get(PlayerViewModel.class);
        binding = PlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.guideButton.setOnClickListener(this::onGuideClosed);
        observeMediaList(model);
        return model;
    }

    /**
     * On each list change, a pending finish request is cleared first and ends the activity without
     * touching the player. Otherwise the list is stored and converted to VideoEntry items. If
     * setPlaylist returns false, nothing is seeked or played. First use shows the guide in
     * immersive fullscreen and leaves playback to onGuideClosed; later uses start playback at
     * once.
     */
    private void observeMediaList(PlayerViewModel model) {
        model.getMediaList().observe(this, new Observer<List<MediaItem>>() {
            @Override
            public void onChanged(List<MediaItem> list) {
                if (App.playbackState.finishPending) {
                    App.playbackState.finishPending = false;
                    finish();
                    return;
                }
                mediaList = list;
                List<VideoEntry> playItems = UiUtils.toUriEntries(list);
                if (!videoPlayer.setPlaylist(list, playItems, true, model.getStartIndex())) {
                    return;
                }
                restorePlaybackPosition(list, list, model);
                if (!PrefsHelper.getBoolean("hasPlayed", false)) {
                    UiUtils.setImmersiveFullscreen(PlayerActivity.this, true);
                    binding.guideLayout.setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.beginPlayback();
                }
            }
        });
    }

    /**
     * Configures the player widget from the binding. Both the fullscreen button and the back
     * button end the activity; the back button does so through onBackPressed. The toolbar menu is
     * cleared and replaced with player_native.
     */
    private void setupPlayerView() {
        videoPlayer = binding.videoPlayer;
        videoPlayer.bindListButton();
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(iv);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        playerControls = new PlayerControls(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.getToolbar().getMenu().clear();
        videoPlayer.getToolbar().inflateMenu(R.menu.player_native);
        videoPlayer.getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The current item is looked up before any branch runs. If currentIndex is out of
                // range, the exception is swallowed, so no action runs and the controls are not
                // toggled. Every click is still reported as handled.
                try {
                    MediaItem curItem = App.playbackState.mediaItems.get(videoPlayer.currentIndex);
                    int id = item.getItemId();
                    // Builds the file info text. When the Ijk kernel is active, each known track
                    // adds a line ending in CRLF plus four spaces. Two tracks A and B give "A\r\n
                    // B\r\n    ", and after the header the text reads "<track_info>:\r\n    A\r\n
                    // B\r\n    \r\n\n".
                    if (id == R.id.info) {
                        String infomation = UiUtils.buildFileInfo(curItem, PlayerActivity.this);
                        String kernelinfo = "";
                        if (PlayerConfigurator.getPlayerManager() instanceof IjkMediaPlayerAdapter) {
                            IjkMediaPlayerAdapter ijkPlayer = (IjkMediaPlayerAdapter) videoPlayer.getGSYVideoManager().getPlayer();
                            if (ijkPlayer.getTrackInfo() != null) {
                                IjkTrackInfo[] trackInfos = ijkPlayer.getTrackInfo();
                                for (IjkTrackInfo trackInfo : trackInfos) {
                                    // Tracks of unknown type are left out of the listing.
                                    if (trackInfo.getTrackType() == IjkTrackInfo.MEDIA_TRACK_TYPE_UNKNOWN) {
                                        continue;
                                    }
                                    kernelinfo += new TrackInfoText(trackInfo).format() + "\r\n" + "    ";
                                }
                            }
                            // The track section is appended only when at least one track of known
                            // type produced text.
                            if (!kernelinfo.isEmpty()) {
                                kernelinfo = getResources().getString(R.string.track_info) + ":\r\n    " + kernelinfo + "\r\n\n";
                                infomation += kernelinfo;
                            }
                        }
                        // The dialog is kept on the player as infoDialog.
                        videoPlayer.infoDialog =
                                UiUtils.showAlertDialog(PlayerActivity.this, "", infomation, null, true, true);
                    } else if (id == R.id.dis_guid) {
                        binding.guideLayout.setVisibility(View.VISIBLE);
                    } else if (id == R.id.trim) {
                        openTrimmer(curItem);
                    } else if (id == R.id.scale) {
                        UiUtils.showScreenScaleDialog(PlayerActivity.this, videoPlayer, null);
                    } else if (id == R.id.subtitles) {
                        showSubtitleTrackDialog();
                    } else if (id == R.id.track) {
                        showAudioTrackDialog();
                    } else if (id == R.id.share) {
                        shareMediaItem(curItem);
                    }
                    // The controls are toggled after every menu action that did not throw.
                    if (videoPlayer != null) {
                        videoPlayer.toggleControls();
                    }
                } catch (Exception e) {
                }
                return true;
            }
        });
        videoPlayer.setNeedOrientationUtils(false);
        videoPlayer.applySettings();
        setPlayerCallbacks();
        // Both views are looked up from the activity layout only after the player has been
        // configured and its callbacks set.
        videoPlayer.subtitleText = findViewById(R.id.tvsubtitles);
        videoPlayer.listContainer = findViewById(R.id.surface_container);
    }

    /**
     * Remembers the item so the picker result can be matched to it, then opens the picker on the
     * item's uri. videoPickerLauncher is registered at the end of onCreate, before any menu click
     * can arrive; its result goes to onVideoPicked.
     */
    private void openTrimmer(MediaItem item) {
        trimItem = item;
        VideoPicker.of(String.valueOf(item.getUri()))
                .setTrim(false).launch(this, videoPickerLauncher);
    }

    /**
     * With the Ijk kernel, TrackDialog lists the audio tracks. Any other kernel gets a message
     * dialog saying tracks are unavailable. Either dialog is stored as audioTrackDialog.
     */
    private void showAudioTrackDialog() {
        androidx.appcompat.app.AlertDialog dialog;
        if (PlayerConfigurator.getPlayerManager() instanceof IjkMediaPlayerAdapter) {
            IjkMediaPlayerAdapter ijkPlayer = (IjkMediaPlayerAdapter) videoPlayer.getGSYVideoManager().getPlayer();
            dialog = new TrackDialog(PlayerActivity.this, videoPlayer, ijkPlayer, IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO).show();
        } else {
            dialog = UiUtils.showAlertDialog(PlayerActivity.this, getString(R.string.audio_track),
                    getString(R.string.no_track_kernel), null, true, false);
        }
        videoPlayer.audioTrackDialog = dialog;
    }

    /**
     * There are three outcomes. Under the Ijk kernel with a timed text track, a TrackDialog opens.
     * Under the Ijk kernel without one, a "no timed text" message appears. Under other kernels, a
     * "no track kernel" message appears. Whichever dialog is shown is stored as
     * subtitleTrackDialog.
     */
    private void showSubtitleTrackDialog() {
        androidx.appcompat.app.AlertDialog dialog;
        if (PlayerConfigurator.getPlayerManager() instanceof IjkMediaPlayerAdapter) {
            IjkMediaPlayerAdapter ijkPlayer = (IjkMediaPlayerAdapter) videoPlayer.getGSYVideoManager().getPlayer();
            boolean hasTimedText = false;
            if (ijkPlayer.getTrackInfo() != null) {
                IjkTrackInfo[] trackInfos = ijkPlayer.getTrackInfo();
                for (IjkTrackInfo trackInfo : trackInfos) {
                    // Without a timed text track, a message dialog is shown instead of the track
                    // chooser.
                    if (trackInfo.getTrackType() == IjkTrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                        hasTimedText = true;
                        break;
                    }
                }
            }
            if (hasTimedText) {
                dialog = new TrackDialog(PlayerActivity.this, videoPlayer, ijkPlayer, IjkTrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT).show();
                videoPlayer.subtitleTrackDialog = dialog;
                return;
            }
            dialog = UiUtils.showAlertDialog(this, getString(R.string.timedtext_track),
                    getString(R.string.no_timedtext_track), null, true, false);
        } else {
            dialog = UiUtils.showAlertDialog(this, getString(R.string.timedtext_track),
                    getString(R.string.no_track_kernel), null, true, false);
        }
        videoPlayer.subtitleTrackDialog = dialog;
    }

    /**
     * Target of the delayed start in initEqualizer when no dialog exists yet.
     */
    private void startEqualizerSession(int audioSessionId) {
        showEqualizer(audioSessionId);
    }

    /**
     * Target of the delayed show in initEqualizer after an older dialog was released.
     */
    private void retryEqualizerSession(int audioSessionId) {
        showEqualizer(audioSessionId);
    }

    /**
     * Reads the current audio session id and picks one of three paths. A dialog already on this
     * session is shown again. A dialog on another session is released, and a new one is shown 1000
     * ms later. With no dialog, if EqualizerDialog.lastReleaseTime was under 1000 ms ago (released
     * at 5000, now 5400, a gap of 400), the show waits 1000 ms; otherwise it happens at once. Any
     * exception leaves the equalizer unshown.
     */
    private void initEqualizer() {
        try {
            int audioSessionId = videoPlayer.getGSYVideoManager().getPlayer().getMediaPlayer().getAudioSessionId();
            if (equalizer != null && EqualizerDialog.sessionId == audioSessionId) {
                showEqualizer(audioSessionId);
            } else if (equalizer != null) {
                equalizer.release();
                new Handler().postDelayed(() -> retryEqualizerSession(audioSessionId), 1000);
            } else {
                long now = System.currentTimeMillis();
                if (now - EqualizerDialog.lastReleaseTime < 1000) {
                    new Handler().postDelayed(() -> startEqualizerSession(audioSessionId), 1000);
                } else {
                    showEqualizer(audioSessionId);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void shareMediaItem(MediaItem item) {
        if (item == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (item.isVideo()){
            intent.setDataAndType(item.getUri(), "video/*");
        } else {
            intent.setDataAndType(item.getUri(), "image/*");
        }
        intent.putExtra(Intent.EXTRA_STREAM, item.getUri());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * Portrait shows the bottom spacer and hides the side, control and lock spacers. Landscape
     * does the reverse. The player is told the orientation first.
     */
    private void updateMarginsForOrientation() {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (videoPlayer != null) {
            videoPlayer.onOrientationChanged(isLandscape);
        }
        if (!isLandscape) {
            videoPlayer.findViewById(R.id.magin_bottom).setVisibility(View.VISIBLE);
            videoPlayer.findViewById(R.id.top_magin_left).setVisibility(View.GONE);
            videoPlayer.findViewById(R.id.top_magin_right).setVisibility(View.GONE);
            videoPlayer.findViewById(R.id.bottom_magin_left).setVisibility(View.GONE);
            videoPlayer.findViewById(R.id.bottom_magin_right).setVisibility(View.GONE);
            videoPlayer.findViewById(R.id.ctrl_magin_left).setVisibility(View.GONE);
            videoPlayer.findViewById(R.id.ctrl_magin_right).setVisibility(View.GONE);
            videoPlayer.findViewById(R.id.lock_margin).setVisibility(View.GONE);
        } else {
            videoPlayer.findViewById(R.id.magin_bottom).setVisibility(View.GONE);
            videoPlayer.findViewById(R.id.top_magin_left).setVisibility(View.VISIBLE);
            videoPlayer.findViewById(R.id.top_magin_right).setVisibility(View.VISIBLE);
            videoPlayer.findViewById(R.id.bottom_magin_left).setVisibility(View.VISIBLE);
            videoPlayer.findViewById(R.id.bottom_magin_right).setVisibility(View.VISIBLE);
            videoPlayer.findViewById(R.id.ctrl_magin_left).setVisibility(View.VISIBLE);
            videoPlayer.findViewById(R.id.ctrl_magin_right).setVisibility(View.VISIBLE);
            videoPlayer.findViewById(R.id.lock_margin).setVisibility(View.VISIBLE);
        }
    }

    private void registerActivityLauncher() {
        // Called from onCreate, because AndroidX requires result launchers to be registered before
        // the activity is started.
        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onVideoPicked(result));
    }

    /**
     * The file name is the text after the last '/', so "/storage/x/clip.mp4" gives "clip.mp4". The
     * destination is DCIM/videoplayertrim/ under external storage. The output stream is created on
     * the calling thread, and only the byte copy runs on a new thread.
     */
    private void trimVideo(String sourcePath) {
        if (trimItem == null) {
            return;
        }
        String fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1, sourcePath.length());
        String trimFolder = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DCIM + "/videoplayertrim/";
        File sourceFile = new File(sourcePath);
        FileInputStream fileInputStream = null;
        try {
            // If the source cannot be opened, nothing is copied and no media store row is made.
            fileInputStream = new FileInputStream(sourceFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        OutputStream outputStream = createOutputStream(trimFolder, fileName, null);
        final FileInputStream input = fileInputStream;
        new Thread(() -> copyTrimmedFile(input, outputStream, fileName, trimFolder)).start();
    }

    /**
     * The activity finishes whatever the result. A successful pick with data first starts
     * trimVideo, whose copy continues on its own thread.
     */
    private void onVideoPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            trimVideo(VideoPicker.pathFromUri(result.getData()));
        }
        finish();
    }

    /**
     * Runs on the worker thread. Bytes are copied only when both streams exist. The media store
     * step is then posted to the UI thread whether or not the copy succeeded.
     */
    private void copyTrimmedFile(FileInputStream in, OutputStream out, String fileName, String trimFolder) {
        // Whichever stream was opened is closed here, also when the copy fails.
        try (in; out) {
            if (in != null && out != null) {
                copyStream(out, in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        runOnUiThread(() -> saveTrimmedToMediaStore(fileName, trimFolder));
    }

    /**
     * Below Android R, the row is inserted only now, with the full DATA path, into the first
     * collection of App.listCache. The list is reloaded and the trim folder opened. From R on,
     * createOutputStream already inserted the row before the copy, so this step only waits 1000 ms
     * and then reloads.
     */
    private void saveTrimmedToMediaStore(String fileName, String trimFolder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ContentValues values = buildMediaValues(trimItem, true, fileName, trimFolder + fileName);
            getContentResolver().insert(App.listCache.getCollections().get(0).uri, values);
            App.listCache.reload();
            UiUtils.openTrimFolder(this);
        } else {
            new Handler().postDelayed(() -> refreshMediaStore(), 1000);
        }
    }

    /**
     * Delayed tail of saveTrimmedToMediaStore for Android R and later; it reloads the cached lists
     * and then opens the trim folder.
     */
    private void refreshMediaStore() {
        App.listCache.reload();
        UiUtils.openTrimFolder(this);
    }

    /**
     * From Android R on, a media store row with RELATIVE_PATH is inserted into the first
     * collection and the stream opens on the returned uri. Below R, an existing file of the same
     * name is deleted, the folders are created, and a plain file stream opens. When the insert
     * returns null or opening fails, the passed-in out is returned unchanged.
     */
    private OutputStream createOutputStream(String folderPath, String fileName, OutputStream out) {
        Uri collection = App.listCache.getCollections().get(0).uri;
        ContentResolver resolver = getContentResolver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues values = buildMediaValues(trimItem, false, fileName, folderPath + fileName);
            Uri uri = resolver.insert(collection, values);
            if (uri != null) {
                try {
                    out = resolver.openOutputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                File destFile = new File(folderPath, fileName);
                if (destFile.exists()) destFile.delete();
                new File(folderPath).mkdirs();
                out = new FileOutputStream(destFile.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * withData chooses between the absolute DATA path (the pre-R path) and a RELATIVE_PATH of
     * DCIM/videoplayertrim/. Title, mime type, width and height come from the source item.
     * DATE_TAKEN is the current time in milliseconds.
     */
    private ContentValues buildMediaValues(MediaItem item, boolean withData, String fileName, String dataPath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.Media.TITLE, item.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, item.mimeType);
        if (!withData) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "videoplayertrim/");
        } else {
            values.put(MediaStore.MediaColumns.DATA, dataPath);
        }
        values.put(MediaStore.Video.Media.HEIGHT, item.getHeight());
        values.put(MediaStore.Video.Media.WIDTH, item.getWidth());
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        return values;
    }

    /**
     * Only a uri that FileUtils recognises as an SD root is accepted. Only the read and write
     * grant bits of the result flags are kept and persisted, and the root of sdFolderPath is then
     * recorded with that uri. Any other choice shows a toast and reopens the dialog so the user
     * can pick again.
     */
    @SuppressLint("WrongConstant")
    private void onSdTreeSelected(Intent data) {
        Uri uri = data.getData();
        if (FileUtils.isSdRootUri(uri)) {
            int flags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getContentResolver().takePersistableUriPermission(uri, flags);
            FileUtils.grantSdRootAccess(PlayerActivity.this,
                    FileUtils.getStorageRoot(new File(sdFolderPath), this), uri);
        } else {
            Toast.makeText(PlayerActivity.this, R.string.please_select_sd_root,
                    Toast.LENGTH_LONG).show();
            showSdPermissionDialog();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; 2500 bytes go as 1024, 1024 and 452. Both
     * streams are flushed or closed here as well.
     */
    private void copyStream(OutputStream out, InputStream in) throws IOException {
        byte[] buf = new byte[1024];
        int len;
        while (-1 != (len = in.read(buf))) {
            out.write(buf, 0, len);
        }
        in.close();
        out.flush();
        out.close();
    }

    /**
     * The positive button opens the document tree picker with request code 8000, whose result
     * onActivityResult passes to onSdTreeSelected. If no activity can handle the picker, a toast
     * appears. Button colors are set after show(), because AlertDialog creates its buttons only
     * then.
     */
    public void showSdPermissionDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.get_sd_permission, null);
        AlertDialog dialog = new AlertDialog.Builder(PlayerActivity.this,
                UiUtils.isNightMode()?R.style.MyDialogThemeDark:R.style.MyDialogTheme)
                .setView(view)
                .setPositiveButton(R.string.get_sd_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        try {
                            startActivityForResult(intent, 8000);
                        } catch (Exception e) {
                            Toast.makeText(PlayerActivity.this, R.string.cannot_sd_permission,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {}
                })
                .create();
        dialog.show();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode()?R.drawable.shape_bg_waring_dark:R.drawable.shape_bg_waring);
        view.setBackground(getResources().getDrawable(!UiUtils.isNightMode()?R.drawable.shape_bg_waring:R.drawable.shape_bg_waring_dark));
    }

    /**
     * Progress is saved first, while the player still reports its position. While a floating
     * window is showing, the shared video manager and the floating window are left running; only
     * this widget's player and callbacks are released.
     */
    private void releaseResources() {
        savePlaybackProgress();
        if (!FloatWindowManager.isShowing) {
            FloatWindowManager.dismiss();
            GSYVideoManager.releaseAllVideos();
        }
        videoPlayer.releasePlayer();
        if (playerControls != null) {
            playerControls.release();
        }
        videoPlayer.setVideoAllCallBack(null);
    }

    /**
     * Opens the floating player on the stored list at the given index and position.
     */
    private void launchFloatingWindow(int mediaIndex, int progress) {
        UiUtils.showFloatingPlayer(mediaIndex, progress,
                this, mediaList);
    }

    /**
     * Position and index are captured before the activity finishes. The pending seek and finish
     * flags are cleared so they do not act later. The task is moved back and finished, and the
     * floating player opens 300 ms afterwards with the captured values.
     */
    private void moveToFloatingWindow() {
        int progress = videoPlayer.getCurrentPositionWhenPlaying();
        int mediaIndex = videoPlayer.currentIndex;
        App.playbackState.seekPending = false;
        App.playbackState.finishPending = false;
        App.playbackState.activity = this;
        UiUtils.playerTaskId = getTaskId();
        moveTaskToBack(true);
        finish();
        new Handler().postDelayed(() -> launchFloatingWindow(
                mediaIndex, progress), 300);
    }

    /**
     * Copies the dialog's reverb, equalizer and bass boost objects into App.settingsCache. It runs
     * as the dialog's onStateChanged callback.
     */
    private void applyEqualizerState() {
        App.settingsCache.presetReverb = equalizer.presetReverb;
        App.settingsCache.equalizer = equalizer.equalizer;
        App.settingsCache.bassBoost = equalizer.bassBoost;
    }

    /**
     * Each call builds a new dialog bound to the given session. Dismissing it restores immersive
     * fullscreen. The dialog is kept both in the field and on the player.
     */
    private void showEqualizer(int audioSessionId) {
        equalizer =
                EqualizerDialog.newBuilder()
                        .setAudioSessionId(audioSessionId)
                        .setOnDismiss(new Runnable() {
                            @Override
                            public void run() {
                                UiUtils.setImmersiveFullscreen(PlayerActivity.this,
                                        true);
                            }
                        })
                        .setTitle("")
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.alpha_30_black))
                        .setTextColor(ContextCompat.getColor(this, R.color.eq_textColor))
                        .setAccentColor(App.settingsCache.accentColor)
                        .setDarkColor(ContextCompat.getColor(this, R.color.eq_primaryDarkColor))
                        .setThemeColor(App.settingsCache.accentColor)
                        .build();
        equalizer.onStateChanged = this::applyEqualizerState;
        equalizer.show(getSupportFragmentManager(), "eq");
        videoPlayer.equalizerFragment = equalizer;
    }

    /**
     * Finishes directly instead of calling the superclass.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Persists the effect name under "filterEff" before applying the matching effect to the
     * player.
     */
    public void applyEffectFilter(EffectType effectType) {
        PrefsHelper.putString("filterEff", effectType.toString());
        videoPlayer.setEffectFilter(UiUtils.createEffect(effectType));
    }

    /**
     * The overlay permission handler sees every result first. For code 111, RESULT_OK deletes all
     * pending items, and any other result clears the pending list. Code 8000 comes from
     * showSdPermissionDialog. For code 150, a result other than RESULT_OK dismisses and forgets
     * the pending rename dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OverlayPermission.handleActivityResult(requestCode, resultCode, data, this);
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                App.mediaDeleter.deleteAllPending(this);
            } else {
                App.mediaDeleter.pendingItems.clear();
            }
        } else if (requestCode == 8000) {
            if (resultCode == RESULT_OK) {
                onSdTreeSelected(data);
            }
        } else if (requestCode == 150) {
            if (resultCode != RESULT_OK) {
                androidx.appcompat.app.AlertDialog pendingHolder = App.pendingRenameDialog;
                if (pendingHolder != null) {
                    pendingHolder.dismiss();
                    App.pendingRenameDialog = null;
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMarginsForOrientation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(UiUtils.themeForColor(App.settingsCache.accentColor));
        App.playerActivity = this;
        super.onCreate(savedInstanceState);

        KernelLoader.init(2);
        viewModel = setupViewModel();
        setupPlayerView();
        viewModel.loadMedia(App.playbackState.mediaItems, App.playbackState.startPosition);
        GSYBaseVideoPlayer.themeColor = App.settingsCache.accentColor;
        updateMarginsForOrientation();
        registerActivityLauncher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.playerActivity = null;
        App.playbackState.activity = null;
        releaseResources();
        if (equalizer != null) {
            try {
                equalizer.release();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!FloatWindowManager.isShowing) {
            videoPlayer.pausePlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindowManager.isShowing) {
            FloatWindowManager.dismiss();
        }
        UiUtils.applyPreferences();
        if (videoPlayer != null) {
            videoPlayer.scaleConfig.setActive(true);
        }
    }

    /**
     * One listener on scaleConfig receives all control-bar requests: scale, refresh, equalizer,
     * floating window, errors, speed, mode, subtitles and SD folder access.
     */
    private void setPlayerCallbacks() {
        videoPlayer.scaleConfig.setScaleListener(new ScaleConfig.Listener() {
            @Override
            public void onScreenScaleChanged() {
                PrefsHelper.putInt("ScreenScale",
                        videoPlayer.scaleConfig.showType);
                videoPlayer.applyScreenScale();
                new Handler().postDelayed(() -> resetPlayer(), 500);
            }

            @Override
            public void onDelayedRefresh() {
                new Handler().postDelayed(() -> refreshPlayer(), 300);
            }

            @Override
            public void onEqualizerRequested() {
                initEqualizer();
                if (videoPlayer != null) {
                    videoPlayer.toggleControls();
                }
            }

            @Override
            public void onFloatingRequested() {
                if (OverlayPermission.hasOverlayPermission(PlayerActivity.this)) {
                    moveToFloatingWindow();
                } else {
                    UiUtils.showWarningDialog(PlayerActivity.this,
                            getString(R.string.overlaypermission), getString(R.string.request_overlaypermission),
                            new Runnable() {
                                @Override
                                public void run() {
                                    OverlayPermission.requestOverlayPermission(PlayerActivity.this,
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    moveToFloatingWindow();
                                                }
                                            });
                                }
                            });
                }
            }

            @Override
            public void onErrorMessage(String message) {
                runOnUiThread(() -> showToast(message));
            }

            @Override
            public void onSpeedClicked() {
                new SpeedDialog(PlayerActivity.this, videoPlayer).show();
                if (videoPlayer != null) {
                    videoPlayer.toggleControls();
                }
            }

            @Override
            public void onModeRequested() {
                PlayModeDialog modeDialog = new PlayModeDialog(PlayerActivity.this, videoPlayer);
                modeDialog.show();
                if (videoPlayer != null) {
                    videoPlayer.toggleControls();
                }
                videoPlayer.modeDialog = modeDialog.dialog;
            }

            @Override
            public void onSubtitleToggle() {
                if (SubtitleManager.instance.isEnabled()) {
                    SubtitleManager.instance.setEnabled(false, videoPlayer);
                    videoPlayer.refreshTrack();
                } else {
                    new TrackSelectDialog(PlayerActivity.this, videoPlayer)
                            .show();
                }
            }

            @Override
            public void onFolderSelected(String folderPath) {
                sdFolderPath = folderPath;
                showSdPermissionDialog();
            }

            private void showToast(String msg) {
                Toast.makeText(PlayerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            private void refreshPlayer() {
                videoPlayer.reloadVideo();
            }

            private void resetPlayer() {
                try {
                    videoPlayer.reloadVideo();
                } catch (Exception ignored) {
                }
            }
        });
    }
}
