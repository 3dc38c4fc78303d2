/*
 * Eager singleton with no state; getInstance always returns the one instance built at class load.
 */
package app.bratelor.config;

public class LanguageDictionary {

    private static LanguageDictionary ourInstance = new LanguageDictionary();

    public static LanguageDictionary getInstance() {
        return ourInstance;
    }

    private LanguageDictionary() {
    }
}
