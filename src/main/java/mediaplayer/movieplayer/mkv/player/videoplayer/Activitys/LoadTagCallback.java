/*
 * Passes each status message from a scan to the main screen's load tag text, moving onto the UI
 * thread before it touches the view.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Activitys;

import unnamed.StatusCallback;
import unnamed.UiUtils;

class LoadTagCallback implements StatusCallback {
    final MainActivity mainActivity;

    LoadTagCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onStatus(String message) {
        UiUtils.runOnUiThread(mainActivity, () -> setLoadTagText(message));
    }

    private void setLoadTagText(String message) {
        mainActivity.loadTagView.setText(message);
    }
}
