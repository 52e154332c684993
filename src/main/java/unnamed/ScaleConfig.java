package unnamed;

/**
 * The player's screen scale and play mode, and the listener its extra buttons call.
 */
public class ScaleConfig {
    /** The player screen's handlers of the extra buttons and of scale changes. */
    public interface Listener {
        void onScreenScaleChanged();

        void onDelayedRefresh();

        void onEqualizerRequested();

        void onFloatingRequested();

        void onErrorMessage(String message);

        void onSpeedClicked();

        void onModeRequested();

        void onSubtitleToggle();

        void onFolderSelected(String folderPath);
    }

    /** Told when showType was changed from the scale dialog. */
    public interface ShowTypeListener {
        void onShowTypeChanged();
    }

    public PlayMode playMode = PlayMode.playorder;
    /** 0 default, -4 stretch, 4 full, 2 = 4:3, 1 = 16:9. */
    public int showType;
    public ShowTypeListener showTypeListener = () -> {
        if (listener() != null) listener().onScreenScaleChanged();
    };
    private Listener listener;
    private boolean active;

    /** The buttons reach the listener only while the player screen is in front. */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setScaleListener(Listener listener) {
        this.listener = listener;
    }

    private Listener listener() {
        return active ? listener : null;
    }

    public void onSpeedClicked() {
        if (listener() != null) listener().onSpeedClicked();
    }

    public void onModeRequested() {
        if (listener() != null) listener().onModeRequested();
    }

    public void onEqualizerRequested() {
        if (listener() != null) listener().onEqualizerRequested();
    }

    public void onFloatingRequested() {
        if (listener() != null) listener().onFloatingRequested();
    }

    public void onSubtitleToggle() {
        if (listener() != null) listener().onSubtitleToggle();
    }
}
