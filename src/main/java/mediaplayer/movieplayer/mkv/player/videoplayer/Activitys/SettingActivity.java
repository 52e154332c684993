/*
 * Shows the app's settings screen: the activity applies the stored accent-color theme, sets up a
 * toolbar whose back arrow closes it, and places a preference fragment in its layout. The fragment
 * loads the preference XML in onCreate, then each setup method finds one preference by key and
 * attaches a click or change listener. Change listeners copy the new value into the shared
 * App.settingsCache, which other code reads, and return true so the preference library keeps the
 * value. A new accent color is also written through PrefsHelper, and it makes this activity and
 * the activities referenced from App be recreated.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import unnamed.PrefsHelper;
import unnamed.RateDialog;
import unnamed.UiUtils;

public class SettingActivity extends AppCompatActivity {
    /**
     * Holds this instance so the toolbar listener and onKeyDown can finish the activity. It is set
     * in onCreate before either of them can fire.
     */
    SettingActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the views inflated below pick it up.
        // The value passed is the accent color that setupColorPicker stores in accentColor.
        setTheme(UiUtils.themeForColor(App.settingsCache.accentColor));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        UiUtils.setNavigationBar(this,false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left);
        activity = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Uses replace rather than add. If the framework restored a fragment into settinglayout
        // after a recreate, that fragment is swapped for the new one, so only one settings list is
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.settinglayout,new SettingFragment()).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and is reported as handled. Other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every setup method looks up its preference by key. Each key must therefore exist in
     * R.xml.preference, or the following setSummary or listener call fails with a
     * NullPointerException.
     */
    public static class SettingFragment extends androidx.preference.PreferenceFragmentCompat {
        /**
         * The host activity, captured in onCreate. Listeners use it as the context for dialogs and
         * as the activity to recreate after a color change.
         */
        public Activity activity;
        /**
         * Kept in a field because once it is removed from category_1, the night-mode preference
         * can no longer be found in the screen. The system-mode listener needs this reference to
         * add it back.
         */
        private Preference nightModePref;
        private Preference systemModePref;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Preferences are loaded from resources when the fragment is created.
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This has to be set before the setup calls, since setupKernelSelect and
            // setupColorPicker use it straight away and the listeners use it later.
            activity = getActivity();
            // This has to run before the setup methods, because they all look up preferences that
            // come from this XML.
            addPreferencesFromResource(R.xml.preference);
            setupBrightnessView();
            setupRate();
            setupFeedback();
            setupNightMode();
            setupPrivacyPolicy();
            setupVersion();
            setupHideFolder();
            setupKernelSelect();
            setupColorPicker();
            setupBuiltinEditor();
            setupRotateMode();
            setupLastPos();
            setHasOptionsMenu(true);
        }

        private void setupKernelSelect() {
            Preference kernelSelect = getPreferenceScreen().findPreference("kernel_select");
            // The summary shows the current kernel name at start. The callback handed to
            // showKernelDialog refreshes it, so the entry reflects a new choice.
            kernelSelect.setSummary(UiUtils.getKernelName(activity));
            kernelSelect.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                private void updateKernelSummary(Preference kernelSelect) {
                    kernelSelect.setSummary(UiUtils.getKernelName(activity));
                }

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    UiUtils.showKernelDialog(activity, () -> {
                        updateKernelSummary(kernelSelect);
                    });
                    return true;
                }
            });
        }


        private void setupHideFolder() {
            Preference hidefolder = getPreferenceScreen().findPreference("hidefolder");
            hidefolder.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    hideFolder();
                    return true;
                }
            });
        }

        private void hideFolder() {
            // Showing the dialog is left entirely to App.hideFolderManager. This screen keeps no
            // folder state of its own.
            App.hideFolderManager.showHideFolderDialog(activity);
        }

        private void setupVersion() {
            Preference version = getPreferenceScreen().findPreference("version");
            // The version entry gets only a summary and no listener.
            version.setSummary(UiUtils.getAppVersionName());
        }

        private void setupNightMode() {
            nightModePref = getPreferenceScreen().findPreference("pref_night_mode");
            systemModePref = getPreferenceScreen().findPreference("pref_system_mode");
            // When system mode is on at start, nightModePref gets the same group call that
            // turning the system mode on makes below.
            if (UiUtils.isSystemMode())
                ((PreferenceGroup) getPreferenceScreen().findPreference("category_1")).removePreference(nightModePref);
            systemModePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    // The cast assumes the preference delivers a Boolean, as a switch or checkbox
                    // does. Any other value type would throw a ClassCastException.
                    boolean mode = (boolean) o;
                    // true makes the same group call as setup does when system mode is on, and false
                    // makes the opposite call. The mode is applied only after the group is updated.
                    if (mode) {
                        ((PreferenceGroup) getPreferenceScreen().findPreference("category_1")).removePreference(nightModePref);
                    } else {
                        ((PreferenceGroup) getPreferenceScreen().findPreference("category_1")).addPreference(nightModePref);
                    }
                    UiUtils.applySystemMode(mode);
                    return true;
                }
            });
            nightModePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    boolean mode = (boolean) o;
                    // This can only be reached while system mode is off, because otherwise the
                    // night-mode entry is removed from the list and cannot be changed.
                    UiUtils.applyNightMode(mode);
                    return true;
                }
            });
        }

        private void setupColorPicker() {
            ColorPreferenceCompat colorPreference = (ColorPreferenceCompat) findPreference("default_color");
            colorPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    if ("default_color".equals(preference.getKey())) {
                        // The cache is updated first because the onCreate of a recreated activity
                        // reads accentColor to pick its theme. A color chosen here becomes this
                        // activity's theme when the post below runs 300 ms later.
                        App.settingsCache.accentColor = (Integer) newValue;
                        PrefsHelper.putInt("coloraccent", App.settingsCache.accentColor);
                        // Recreation is posted rather than run at once. This listener therefore
                        // finishes and returns true, letting the preference store the new color
                        // before the activity is torn down.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.recreate();
                                // Each other activity is recreated in its own try block. One that
                                // is null or fails to recreate does not stop the rest from being
                                // recreated.
                                try {
                                    App.mainActivity.recreate();
                                } catch (Exception ignored) {
                                }

                                try {
                                    App.mediasActivity.recreate();
                                } catch (Exception ignored) {
                                }
                                try {
                                    App.playerActivity.recreate();
                                } catch (Exception ignored) {
                                }

                            }
                        }, 300);
                    }
                    return true;
                }
            });


            // The picker builds its dialog from this activity, so its buttons take the accent
            // color of the theme set in onCreate, and its background comes from the dialog theme
            // laid over that theme here.
            activity.getTheme().applyStyle(UiUtils.isNightMode() ? R.style.ColorPickerOverlayDark : R.style.ColorPickerOverlay, true);

        }

        private void setupBuiltinEditor() {
            Preference buildineditor = getPreferenceScreen().findPreference("bulidineditor");
            buildineditor.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    // The value is mirrored into settingsCache so code elsewhere can read the
                    // current value without going to the stored preferences. Returning true lets
                    // the preference save it as well.
                    App.settingsCache.builtInEditor = (boolean) newValue;

                    return true;
                }
            });
        }

        private void setupBrightnessView() {
            Preference brightnessView = getPreferenceScreen().findPreference("brightness_view");
            brightnessView.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // As with the editor flag, the cache copy is what other code reads, and the
                    // preference keeps the stored value.
                    App.settingsCache.brightnessView = (boolean) newValue;
                    return true;
                }
            });
        }

        private void setupRotateMode() {
            Preference rotateMode = getPreferenceScreen().findPreference("rotatemode");
            rotateMode.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Same pattern as the other switches: the cache is updated immediately, and
                    // returning true persists the new value.
                    App.settingsCache.rotateMode = (boolean) newValue;
                    return true;
                }
            });
        }

        private void setupRate() {
            Preference rate = getPreferenceScreen().findPreference("rate");
            rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The rate dialog is shown over the host activity captured in onCreate.
                    new RateDialog().show(activity);
                    return true;
                }
            });
        }

        private void setupFeedback() {
            Preference feedback = getPreferenceScreen().findPreference("feedback");
            feedback.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Uses getActivity() directly, which gives the same host activity that is
                    // stored in the activity field.
                    UiUtils.sendFeedback(getActivity());
                    return true;
                }
            });
        }

        private void setupPrivacyPolicy() {
            Preference policy = getPreferenceScreen().findPreference("privacyPolicy");
            policy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Any failure to start a viewer, such as no installed app being able to open
                    // the address, is swallowed. The click is still reported as handled.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://htmlpreview.github.io/?https://github.com/example-user/docs/blob/master/videoPlayerPolicy.html"));
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    return true;
                }
            });
        }

        private void setupLastPos() {
            Preference lastpos = getPreferenceScreen().findPreference("lastpos");
            lastpos.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // The player reads the flag when it restores a position.
                    App.settingsCache.rememberLastPosition = (boolean) newValue;
                    return true;
                }
            });
        }

    }

}
