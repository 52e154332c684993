package unnamed;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;

/**
 * The settings cache: the audio effects of the player, the accent colour, the player kernel and
 * the flags of the settings screen, loaded from the preferences at start.
 */
public class SettingsCache {

    public boolean presetReverbEnabled = true;
    public BassBoost bassBoost;
    public boolean bassBoostEnabled = false;

    public Equalizer equalizer;
    public boolean equalizerEnabled = false;
    public PresetReverb presetReverb;
    public boolean effectsEnabled = true;
    public KernelType kernelType = KernelType.Syetem;
    public int audioSessionId;
    public int accentColor;
    public boolean builtInEditor = true;
    public boolean brightnessView = false;
    /**
     * The rotation mode, applied by the player once a video is prepared.
     */
    public boolean rotateMode = false;
    public boolean rememberLastPosition = true;

    /**
     * Writes the accent colour and the flags back to the preferences they were loaded from.
     */
    public void save() {
        PrefsHelper.putInt("coloraccent", accentColor);
        PrefsHelper.putBoolean("bulidineditor", builtInEditor);
        PrefsHelper.putBoolean("brightness_view", brightnessView);
        PrefsHelper.putBoolean("rotatemode", rotateMode);
        PrefsHelper.putBoolean("lastpos", rememberLastPosition);
    }

    /**
     * Only effects that were created are released. The fields are not cleared afterwards, so they
     * still refer to the released objects.
     */
    public void release() {
        if (equalizer != null) {
            equalizer.release();
        }
        if (bassBoost != null) {
            bassBoost.release();
        }
        if (presetReverb != null) {
            presetReverb.release();
        }
    }
}
