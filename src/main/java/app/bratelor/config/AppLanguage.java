/*
 * Callbacks that AppFactory.determineAppLanguage picks between by stored language.
 */
package app.bratelor.config;

public interface AppLanguage {

    public void onArabic();

    public void onEnglish();

    void onKurdish();
}
