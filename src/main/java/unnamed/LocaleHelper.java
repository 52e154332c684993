/*
 * Switches the app's language. setLocale stores the language code in the default shared
 * preferences, then sets it as the default Locale and applies it to a Configuration, choosing the
 * path by SDK level. From Android N a new context is built with createConfigurationContext. On
 * earlier versions the given context's resources are updated in place and that same context is
 * returned. Either way, callers must use the returned context.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Uses the older configuration.locale field and updateConfiguration, which change this
     * context's Resources directly instead of producing a new context.
     */
    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResourcesApi24(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        return context.createConfigurationContext(configuration);
    }

    private static Context updateResources(Context c, String language) {
        persistLanguage(c, language);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return updateResourcesApi24(c, language);

        return updateResourcesLegacy(c, language);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * the value may not be on disk yet when this returns.
     */
    private static void persistLanguage(Context c, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();
    }

    /**
     * Stores the given language and applies it.
     */
    public static Context setLocale(Context c, String language) {
        return updateResources(c, language);
    }

    /**
     * Returns the stored language code, or the given language when nothing is stored under that
     * key.
     */
    private static String getPersistedLanguage(Context c, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getString("Locale.Helper.Selected.Language", language);
    }
}
