// Stand-in for the equalizer dialog of com.bullhead.equalizer (AndroidEqualizer, as forked by the
// app): a dialog fragment over android.media.audiofx that sets the equalizer bands, bass boost and
// reverb preset of one audio session. Written from its callers (PlayerActivity, MediaListPlayer).
package com.bullhead.equalizer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class EqualizerDialog extends DialogFragment {
    /** Audio session of the equalizer now open; 0 when none. */
    public static int sessionId;
    /** Time in ms the last equalizer was released. */
    public static long lastReleaseTime;

    public Equalizer equalizer;
    public BassBoost bassBoost;
    public PresetReverb presetReverb;
    /** Called after a change, so the caller can keep the effect state. */
    public Runnable onStateChanged;

    private int audioSessionId;
    private Runnable onDismiss;
    private String title = "";
    private int backgroundColor, textColor, accentColor, darkColor, themeColor;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final EqualizerDialog dialog = new EqualizerDialog();

        public Builder setAudioSessionId(int id) {
            dialog.audioSessionId = id;
            return this;
        }

        public Builder setOnDismiss(Runnable onDismiss) {
            dialog.onDismiss = onDismiss;
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            dialog.backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            dialog.textColor = color;
            return this;
        }

        public Builder setAccentColor(int color) {
            dialog.accentColor = color;
            return this;
        }

        public Builder setDarkColor(int color) {
            dialog.darkColor = color;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public EqualizerDialog build() {
            sessionId = dialog.audioSessionId;
            try {
                dialog.equalizer = new Equalizer(0, dialog.audioSessionId);
                dialog.equalizer.setEnabled(true);
                dialog.bassBoost = new BassBoost(0, dialog.audioSessionId);
                dialog.bassBoost.setEnabled(true);
                dialog.presetReverb = new PresetReverb(0, dialog.audioSessionId);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return dialog;
        }
    }

    private void changed() {
        if (onStateChanged != null) onStateChanged.run();
    }

    private SeekBar addBar(LinearLayout root, String label, int max, int value, SeekBar.OnSeekBarChangeListener l) {
        TextView tv = new TextView(getContext());
        tv.setText(label);
        tv.setTextColor(textColor);
        root.addView(tv);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        bar.setProgress(value);
        if (accentColor != 0) bar.getProgressDrawable().setTint(accentColor);
        if (themeColor != 0) bar.getThumb().setTint(themeColor);
        bar.setOnSeekBarChangeListener(l);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (equalizer != null) {
            short[] range = equalizer.getBandLevelRange();
            for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
                final short b = band;
                addBar(root, equalizer.getCenterFreq(b) / 1000 + " Hz", range[1] - range[0],
                        equalizer.getBandLevel(b) - range[0], new Listener(p -> equalizer.setBandLevel(b, (short) (p + range[0]))));
            }
        }
        if (bassBoost != null) {
            addBar(root, "Bass", 1000, bassBoost.getRoundedStrength(), new Listener(p -> bassBoost.setStrength((short) p)));
        }
        if (presetReverb != null) {
            addBar(root, "Reverb", PresetReverb.PRESET_PLATE, presetReverb.getPreset(), new Listener(p -> {
                presetReverb.setPreset((short) p);
                presetReverb.setEnabled(p != PresetReverb.PRESET_NONE);
            }));
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setView(root).create();
        if (darkColor != 0) root.setBackgroundColor(backgroundColor != 0 ? backgroundColor : darkColor);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismiss != null) onDismiss.run();
    }

    /** Frees the effects of this session. */
    public void release() {
        if (equalizer != null) equalizer.release();
        if (bassBoost != null) bassBoost.release();
        if (presetReverb != null) presetReverb.release();
        sessionId = 0;
        lastReleaseTime = System.currentTimeMillis();
    }

    private interface ProgressSetter {
        void set(int progress);
    }

    private class Listener implements SeekBar.OnSeekBarChangeListener {
        private final ProgressSetter setter;

        Listener(ProgressSetter setter) {
            this.setter = setter;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) return;
            try {
                setter.set(progress);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            changed();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
