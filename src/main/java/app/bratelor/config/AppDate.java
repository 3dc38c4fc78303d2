/*
 * Singleton that turns stored coordinates and prayer settings into a list of daily times,
 * schedules one exact alarm for each used time that broadcasts to ReceiverAlarms, and formats
 * Hijri (Umm al-Qura) and Gregorian date strings. Its inputs live in AppRecord: latitude,
 * longitude, calc.method, asr.juristic, the per-prayer offsets, azan.flag, Difference.days and
 * language. MyJobIntentService calls createAlarms each time it runs, which re-arms these one-shot
 * alarms for the next occurrence of each time.
 */
package app.bratelor.config;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import net.alhazmy13.PrayerTimes.PrayerTime;

public class AppDate {

    private static final AppDate ourInstance = new AppDate();
    public static final String CUSTOM_INTENT = "com.test.intent.action.ALARM";

    public static AppDate getInstance() {
        return ourInstance;
    }

    private AppDate() {
    }


    /**
     * Returns times in format 1; createAlarms asks for format 0 instead because it splits each
     * entry on ':' into hour and minute numbers.
     */
    public ArrayList<String> getPrayerTime() {
        return getPrayerTime(1);
    }

    public ArrayList<String> getPrayerTime(int TIME_FORMAT) {

        ArrayList<String> result = new ArrayList<>();
        // A stored latitude of 0, which is also the default when none is saved, counts as no
        // location: the list comes back empty, so createAlarms and cancelAlarms loop over nothing.
        if (AppRecord.getDouble("latitude", 0) != 0) {

            PrayerTime prayers = new PrayerTime();
            prayers.setTimeFormat(TIME_FORMAT);
            // The calculation method falls back to 5 when unset, while the Asr rule falls back to
            // AppConfig's default.
            prayers.setCalcMethod(AppRecord.getInt("calc.method", 5));
            prayers.setAsrJuristic(AppRecord.getInt("asr.juristic", AppConfig.DEFAULT_ASR_JURISTIC));
            prayers.setAdjustHighLats(0);
            // Seven entries in the order of the result list; entries 1 and 4 are fixed at 0 and
            // are the same positions the alarm loops skip.
            int[] offsets = {AppRecord.getInt("fajr.offsets", 0), 0, AppRecord.getInt("dhuhr.offsets", 0),
                    AppRecord.getInt("asr.offsets", 0), 0, AppRecord.getInt("maghrib.offsets", 0), AppRecord.getInt("isha.offsets", 0)};
            prayers.setOffsets(offsets);
            TimeZone timeZone = TimeZone.getDefault();
            timeZone = TimeZone.getDefault();
            Date now = new Date();
            // Zone offset in hours for this instant, so daylight saving is applied: 10,800,000 ms
            // becomes 3.0, and a +5:30 zone gives 5.5.
            double offset = timeZone.getOffset(now.getTime()) / (60.0 * 60.0 * 1000.0);
            // Calendar.getInstance() supplies today's date, so the list is always for the current
            // day.
            result = prayers.getPrayerTimes(Calendar.getInstance(), AppRecord.getDouble("latitude", 0), AppRecord.getDouble("longitude", 0), offset);
        }
        return result;


    }


    public void cancelAlarms(Context context) {
        AlarmManager mgrAlarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ArrayList<String> prayerTimes;
        prayerTimes = AppDate.getInstance().getPrayerTime(0);

        for (int i = 0; i < prayerTimes.size(); i++) {
            if (i != 1 && i != 4) {
                Intent intent = new Intent(context, ReceiverAlarms.class);
                intent.putExtra("index", String.valueOf(i));
                // PendingIntent matching compares the target component and request code but not
                // extras, so this matches the alarm createAlarms registered for slot i, and
                // AlarmManager.cancel removes it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                try {
                    mgrAlarm.cancel(pendingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    public void createAlarms(Context context) {

        // Alarms are on by default; any stored azan.flag other than 1 cancels them instead.
        if (AppRecord.getInt("azan.flag", 1) == 1) {

            AlarmManager mgrAlarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


            ArrayList<String> prayerTimes;
            prayerTimes = getInstance().getPrayerTime(0);


            for (int i = 0; i < prayerTimes.size(); i++) {
                if (i != 1 && i != 4) {


                    Intent intent = new Intent(context, ReceiverAlarms.class);
                    intent.putExtra("index", String.valueOf(i));
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, 0);


                    try {
                        mgrAlarm.cancel(pendingIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int hour = 0;
                    int minute = 0;
                    // If the time cannot be parsed (an invalid time, e.g. at a high latitude), this
                    // slot gets no alarm; its earlier one was cancelled above.
                    try {
                        // Example: "04:37" gives hour 4 and minute 37.
                        hour = Integer.valueOf(prayerTimes.get(i).split(":")[0]);
                        minute = Integer.valueOf(prayerTimes.get(i).split(":")[1]);
                        System.out.println("hour :" + hour + "  minute:" + minute);
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;


                    }

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, 0);

                    // A time already past today moves to tomorrow but keeps today's computed hour
                    // and minute: at 14:00 a 04:37 entry is set for 04:37 the next day, while
                    // 18:20 stays today.
                    if (Calendar.getInstance().after(calendar))
                        calendar.add(Calendar.DATE, 1);


                    // Below API 19 set() fires exactly; from 19 set() may be deferred, so setExact
                    // is used, and from 23 setExactAndAllowWhileIdle also fires while the device
                    // idles in Doze.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                        mgrAlarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                        mgrAlarm.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    } else {
                        mgrAlarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    }


                }
            }//end for

        }//end if
        else {
            cancelAlarms(context);
        }


    }


    /**
     * Takes today's local date at midnight, since the GregorianCalendar is built from year, month
     * and day only, shifts it by the given days and renders the Umm al-Qura day, the month name in
     * the stored language, and the year; a shift of -1 gives yesterday's Hijri date.
     */
    public String getCurrentFullDate(int DIFFERENCE_DAYS) {
        Calendar cal1 = Calendar.getInstance(TimeZone.getDefault());
        GregorianCalendar gregorianCalendar = new GregorianCalendar(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH));
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, DIFFERENCE_DAYS);


        Calendar uCal = new UmmalquraCalendar();
        uCal.setTime(gregorianCalendar.getTime());
        return uCal.get(Calendar.DAY_OF_MONTH) + " "
                + uCal.getDisplayName(Calendar.MONTH, Calendar.LONG,
                new Locale(AppRecord.get("language", AppConfig.DEFAULT_LANGUAGE))) + " "
                + uCal.get(Calendar.YEAR);
    }

    public String getCurrentFullDate() {
        Calendar cal1 = Calendar.getInstance(TimeZone.getDefault());
        GregorianCalendar gregorianCalendar = new GregorianCalendar(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH));
        // Same as the overload above, with the shift read from the stored "Difference.days" value
        // instead of a parameter.
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, AppRecord.getInt("Difference.days", 0));


        Calendar uCal = new UmmalquraCalendar();
        uCal.setTime(gregorianCalendar.getTime());
        // The month name is the computed month's, in the stored language.
        return uCal.get(Calendar.DAY_OF_MONTH) + " "
                + uCal.getDisplayName(Calendar.MONTH, Calendar.LONG,
                new Locale(AppRecord.get("language", AppConfig.DEFAULT_LANGUAGE))) + " "
                + uCal.get(Calendar.YEAR);
    }


    public String getCurrentDayMonthDate() {

        Calendar cal1 = Calendar.getInstance(TimeZone.getDefault());
        GregorianCalendar gregorianCalendar = new GregorianCalendar(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH));
        // Same shift as getCurrentFullDate(), but the year is left out of the result.
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, AppRecord.getInt("Difference.days", 0));


        Calendar uCal = new UmmalquraCalendar();
        uCal.setTime(gregorianCalendar.getTime());
        return uCal.get(Calendar.DAY_OF_MONTH) + " "
                + uCal.getDisplayName(Calendar.MONTH, Calendar.LONG,
                new Locale(AppRecord.get("language", AppConfig.DEFAULT_LANGUAGE)));


    }


    public String getCurrentNormalFullDate() {

        Calendar c = Calendar.getInstance();
        // Stays empty if the dictionary has no entry for the month's key, because getWord(key)
        // then returns an empty string.
        String CURRENT_MONTH = "";
        // Calendar.MONTH is zero-based: 0 is January and 11 is December. The dictionary keys are
        // not consecutive at November.
        if (c.get(Calendar.MONTH) == Calendar.JANUARY) CURRENT_MONTH = AppDictionary.getInstance().getWord("a45");
        else if (c.get(Calendar.MONTH) == Calendar.FEBRUARY)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a46");
        else if (c.get(Calendar.MONTH) == Calendar.MARCH)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a47");
        else if (c.get(Calendar.MONTH) == Calendar.APRIL)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a48");
        else if (c.get(Calendar.MONTH) == Calendar.MAY)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a49");
        else if (c.get(Calendar.MONTH) == Calendar.JUNE)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a50");
        else if (c.get(Calendar.MONTH) == Calendar.JULY)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a51");
        else if (c.get(Calendar.MONTH) == Calendar.AUGUST)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a52");
        else if (c.get(Calendar.MONTH) == Calendar.SEPTEMBER)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a53");
        else if (c.get(Calendar.MONTH) == Calendar.OCTOBER)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a54");
        else if (c.get(Calendar.MONTH) == Calendar.NOVEMBER)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a195");
        else if (c.get(Calendar.MONTH) == Calendar.DECEMBER)
            CURRENT_MONTH = AppDictionary.getInstance().getWord("a55");

        Calendar cal1 = Calendar.getInstance(TimeZone.getDefault());

        // Day and year come from a second Calendar, giving "day month-word year" with single
        // spaces between.
        return cal1.get(Calendar.DAY_OF_MONTH) + " " + CURRENT_MONTH + " " + cal1.get(Calendar.YEAR);

    }
}
