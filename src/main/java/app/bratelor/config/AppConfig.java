/*
 * Holds app-wide constants: server base addresses, the default language, default
 * prayer-calculation settings, and one page size kept as both a string and an int.
 */
package app.bratelor.config;

public interface AppConfig {

    String APP_FOLDER_NAME = ".police";
    public static final String SERVER_HOST = "https://api-server.example/";
    public static final String SERVER_URL = "https://api-server.example/api/";
    String DEFAULT_LANGUAGE = "ar";
    int DEFAULT_CALC_METHOD = 4; //MAKKAH
    int DEFAULT_ASR_JURISTIC = 0; //SHAFII

    public static final String PER_PAGE = "10";
    public static final int MAX_ITEMS_PER_REQUEST = 10;
}
