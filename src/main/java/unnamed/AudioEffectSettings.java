package unnamed;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;

public class AudioEffectSettings {

    public boolean presetReverbEnabled = true;
    public BassBoost bassBoost;
    public boolean bassBoostEnabled = false;

    public Equalizer equalizer;
    public boolean equalizerEnabled = false;
    public PresetReverb presetReverb;
    public boolean effectsEnabled = true;
    public KernelType engineType = KernelType.Syetem;
    public int audioSessionId;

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
