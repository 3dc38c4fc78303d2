/*
 * Reads the stored language, defaulting to AppConfig.DEFAULT_LANGUAGE, and calls the matching
 * AppLanguage callback for "ar", "en" or "ku"; any other value calls none.
 */
package app.bratelor.config;

import com.pixplicity.easyprefs.library.Prefs;

public class AppFactory {


    public static void determineAppLanguage(AppLanguage appLanguage) {
        if (Prefs.getString("language", AppConfig.DEFAULT_LANGUAGE).equals("ar")) appLanguage.onArabic();
        else if(Prefs.getString("language", AppConfig.DEFAULT_LANGUAGE).equals("en")) appLanguage.onEnglish();
        else if(Prefs.getString("language", AppConfig.DEFAULT_LANGUAGE).equals("ku")) appLanguage.onKurdish();

    }

}
