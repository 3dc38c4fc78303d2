/*
 * Stores and reads app settings in shared preferences through the EasyPrefs Prefs class, keyed by
 * the string constants declared here. Each method is static and forwards straight to the matching
 * Prefs call, so callers need no injected instance despite the Singleton annotation. Reads return
 * the supplied default when a key has never been written, and a key must be read with the same
 * type it was written with.
 */
package app.bratelor.config;

import com.pixplicity.easyprefs.library.Prefs;

import javax.inject.Singleton;

/**
 * this class will help you to save record in the sharedPrefrence
 */

@Singleton
public class AppRecord {

    /**
     * The constant values are the stored preference names, so changing one leaves data already
     * saved under the old name unreachable.
     */
    public static final String INSTANCE_UUID = "instance.uuid";
    public static final String TOKEN = "token";
    public static final String FCM_TOKEN = "fcm.token";
    public static final String GCM_ID = "gcm.id";
    public static final String DEVICE_ID = "device.id";
    public static final String PRIVATE_FLAG = "private.flag";
    public static final String LANGUAGE = "language";
    public static final String BATTERY_FLAG = "battery.flag";
    public static final String BATTERY_MESSAGE = "battery.msg";
    /**
     * ReceiverAlarms reads this as an int with default 1, so it must be written with putInt; 1 or
     * an absent value enables the alarm work, and any other value turns it off.
     */
    public static final String AZAN_FLAG = "azan.flag";
    /**
     * Int counter that ReceiverAlarms uses as the next notification id and request code, then
     * increments and saves.
     */
    public static final String NOTIFICATION_ID = "notification.id";
    public static final String CALC_METHOD = "calc.method";
    public static final String ASR_JURISTIC = "asr.juristic";
    public static final String LAT = "latitude";
    public static final String LONG = "longitude";
    public static final String CITY = "city";
    public static final String COUNTRY = "country";
    public static final String USERNAME = "username";
    public static final String NAME = "name";
    public static final String NOTIFICATIONS_NUM = "noti.num";
    public static final String PRIORITY = "priority";
    public static final String CALC_POSITION = "calc.position";
    public static final String USER_TYPE = "user.type";
    public static final String CENTER_TITLE = "center.title";
    public static final String DIFFERENCE_DAYS = "Difference.days";
    public static final String DIFFERENCE_DAYS_TEMP = "Difference.days.temp";

    public static final String ASR_OFFSETS = "asr.offsets";
    public static final String DHUHR_OFFSETS = "dhuhr.offsets";
    public static final String FAJR_OFFSETS = "fajr.offsets";
    public static final String ISHA_OFFSETS = "isha.offsets";
    public static final String MAGHRIB_OFFSETS = "maghrib.offsets";

    /**
     * Each temp key pairs with the offsets key of the same prefix above, kept under a separate
     * name.
     */
    public static final String ASR_OFFSETS_TEMP = "asr.offsets.temp";
    public static final String DHUHR_OFFSETS_TEMP = "dhuhr.offsets.temp";
    public static final String FAJR_OFFSETS_TEMP = "fajr.offsets.temp";
    public static final String ISHA_OFFSETS_TEMP = "isha.offsets.temp";
    public static final String MAGHRIB_OFFSETS_TEMP = "maghrib.offsets.temp";
    public static final String KIBLAT_DERAJAT = "kiblat.derajat";
    public static final String EN_GIFT = "en.gifts";
    public static final String AR_GIFT = "ar.gifts";
    public static final String KU_GIFT = "ku.gifts";
    public static final String CASH = "partner.cash";
    public static final String AR_ABOUT = "ar.about";
    public static final String EN_ABOUT = "en.about";
    public static final String KU_ABOUT = "ku.about";

    public static final String POINTS = "client.point";
    public static final String POINTS_AR = "points.ar";
    public static final String POINTS_EN = "points.en";
    public static final String POINTS_KU = "points.ku";
    public static final String POINTS_NUMBER = "points.num";
    public static final String POINTS_TARGET = "points.tar";

    /**
     * Mixing types on one key fails, because SharedPreferences getters throw ClassCastException
     * when the stored value has another type, so getDouble should only read keys written by
     * putDouble.
     */
    public static void putDouble(final String key, final double value){ Prefs.putDouble(key, value);}
    public static double getDouble(final String key, final double defValue){ return Prefs.getDouble(key, defValue);}

    public static void putInt(final String key, final int value){ Prefs.putInt(key, value);}
    public static int getInt(final String key, final int defValue){ return Prefs.getInt(key, defValue);}

    public static void putFloat(final String key , final float value){ Prefs.putFloat(key, value);}
    public static float getFloat(final String key, final float defValue){ return Prefs.getFloat(key, defValue);}

    /**
     * Strings go through put and get rather than typed names; a null defValue in get makes a
     * missing key return null.
     */
    public static void put(final String key, final String value) {
        Prefs.putString(key, value);
    }

    public static String get(final String key, final String defValue) {
        return Prefs.getString(key, defValue);
    }
}
