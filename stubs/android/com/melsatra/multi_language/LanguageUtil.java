/*
 * Stand-in for the maker's multi-language library (com.melsatra.multi_language), whose source is
 * not here: only the members this app calls. It keeps the language setting in SharedPreferences
 * (1 follow the system, 2 Chinese, 3 English) and applies it to the app's configuration.
 */
package com.melsatra.multi_language;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.melsatra.pro.R;

import java.util.Locale;

public class LanguageUtil {

    /** Told how the user answered the dialog that confirms a language change. */
    public interface DialogCallback {
        void onClickNegativeButton();

        void onClickPositiveButton();
    }

    private static final int FOLLOW_SYSTEM = 1;
    private static final int CHINESE = 2;
    private static final int ENGLISH = 3;

    private static final String PREFS = "multi_language";
    private static final String KEY_LANGUAGE = "language_setting";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getLanguageSetting(Context context) {
        return prefs(context).getInt(KEY_LANGUAGE, FOLLOW_SYSTEM);
    }

    /** The setting's name, as the app's language screen shows it. */
    public static String getLanguageSettingStr(Context context) {
        return context.getString(settingName(getLanguageSetting(context)));
    }

    /** Whether the language in use is Chinese: the chosen one, or the system's when following it. */
    public static boolean isChinese(Context context) {
        return "zh".equals(localeOf(getLanguageSetting(context)).getLanguage());
    }

    /**
     * Asks the user to confirm the change to {@code language}. On yes, the setting is stored and
     * applied and the callback's positive method runs; on no, nothing changes.
     */
    public static void changeLanguage(final Context context, final int language, final DialogCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(settingName(language))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    prefs(context).edit().putInt(KEY_LANGUAGE, language).apply();
                    Resources resources = context.getApplicationContext().getResources();
                    Configuration config = resources.getConfiguration();
                    config.setLocale(localeOf(language));
                    resources.updateConfiguration(config, resources.getDisplayMetrics());
                    callback.onClickPositiveButton();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onClickNegativeButton())
                .show();
    }

    private static int settingName(int language) {
        switch (language) {
            case CHINESE:
                return R.string.setting_chinese;
            case ENGLISH:
                return R.string.setting_english;
            default:
                return R.string.setting_follow_os;
        }
    }

    private static Locale localeOf(int language) {
        switch (language) {
            case CHINESE:
                return Locale.CHINA;
            case ENGLISH:
                return Locale.ENGLISH;
            default:
                return Resources.getSystem().getConfiguration().locale;
        }
    }
}
