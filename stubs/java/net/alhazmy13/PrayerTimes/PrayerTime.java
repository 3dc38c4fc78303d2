// Stand-in for the PrayerTimes library (not served by any registry): prayer times computed from the sun's position, with
// the standard low-precision solar formulas (declination, equation of time) and hour angles for the twilight angles and
// the Asr shadow length. Results, in order: Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha.
package net.alhazmy13.PrayerTimes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PrayerTime {
    /**
     * Calculation methods by number: 0 Jafari, 1 Karachi, 2 ISNA, 3 Muslim World League, 4 Makkah (Umm al-Qura),
     * 5 Egypt, 6 Custom, 7 Tehran. Row: Fajr angle; Maghrib as angle (0) or minutes after sunset (1), and its value;
     * Isha as angle (0) or minutes after Maghrib (1), and its value.
     */
    private static final double[][] METHODS = {
            {16, 0, 4, 0, 14},
            {18, 1, 0, 0, 18},
            {15, 1, 0, 0, 15},
            {18, 1, 0, 0, 17},
            {18.5, 1, 0, 1, 90},
            {19.5, 1, 0, 0, 17.5},
            {18, 1, 0, 0, 17},
            {17.7, 0, 4.5, 0, 14},
    };
    private static final double[] FIRST_GUESS = {5, 6, 12, 13, 18, 18, 18};
    private static final double HORIZON = 0.833; // refraction and the sun's radius at sunrise and sunset

    private int calcMethod;
    private int asrJuristic; // 0 Shafii (shadow = length + 1), 1 Hanafi (shadow = 2 lengths + 1)
    private int adjustHighLats; // 0 none, 1 middle of the night, 2 one seventh of the night, 3 angle-based
    private int timeFormat; // 0 "HH:mm", 1 "hh:mm AM", 2 "hh:mm", 3 hours as a decimal number
    private int[] offsets = new int[7]; // minutes added to each result
    private double latitude, longitude, timeZone, julianDay;

    public void setCalcMethod(int calcMethod) {
        this.calcMethod = calcMethod;
    }

    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setOffsets(int[] offsets) {
        this.offsets = offsets;
    }

    /** Times for the calendar's date at the place, in local time for a zone of timeZone hours from UTC. */
    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
        julianDay = julianDay(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        double[] m = METHODS[calcMethod];
        double[] t = FIRST_GUESS.clone();
        // The sun is placed at each time's own moment; a second pass refines the first guesses.
        for (int pass = 0; pass < 2; pass++) {
            double sunset = sunAngleTime(HORIZON, at(t, 4), false);
            double maghrib = m[1] == 0 ? sunAngleTime(m[2], at(t, 5), false) : sunset + m[2] / 60;
            t = new double[]{
                    sunAngleTime(m[0], at(t, 0), true),
                    sunAngleTime(HORIZON, at(t, 1), true),
                    midday(at(t, 2)),
                    asrTime(at(t, 3)),
                    sunset,
                    maghrib,
                    m[3] == 0 ? sunAngleTime(m[4], at(t, 6), false) : maghrib + m[4] / 60};
        }
        if (adjustHighLats != 0) {
            double night = 24 - (t[4] - t[1]);
            t[0] = limit(t[0], t[1], -portion(m[0]) * night);
            if (m[1] == 0) t[5] = limit(t[5], t[4], portion(m[2]) * night);
            if (m[3] == 0) t[6] = limit(t[6], t[4], portion(m[4]) * night);
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < 7; i++) result.add(format(t[i] + offsets[i] / 60.0));
        return result;
    }

    private static double at(double[] times, int i) {
        return Double.isNaN(times[i]) ? FIRST_GUESS[i] : times[i];
    }

    /** Sun's declination (degrees) and equation of time (hours) at a local time of the day. */
    private double[] sun(double localTime) {
        double d = julianDay + (localTime - timeZone) / 24 - 2451545.0;
        double g = 357.529 + 0.98560028 * d; // mean anomaly
        double q = 280.459 + 0.98564736 * d; // mean longitude
        double l = q + 1.915 * sin(g) + 0.020 * sin(2 * g); // ecliptic longitude
        double e = 23.439 - 0.00000036 * d; // obliquity of the ecliptic
        double rightAscension = Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15;
        double equation = fix(q / 15 - rightAscension + 12, 24) - 12;
        return new double[]{Math.toDegrees(Math.asin(sin(e) * sin(l))), equation};
    }

    private double midday(double localTime) {
        return fix(12 - sun(localTime)[1] - longitude / 15 + timeZone, 24);
    }

    /** Time when the sun is the given angle below the horizon, before or after midday; NaN if it never is. */
    private double sunAngleTime(double angle, double localTime, boolean beforeNoon) {
        double decl = sun(localTime)[0];
        double hours = Math.toDegrees(Math.acos((-sin(angle) - sin(latitude) * sin(decl)) / (cos(latitude) * cos(decl)))) / 15;
        return midday(localTime) + (beforeNoon ? -hours : hours);
    }

    /** Afternoon time when a thing's shadow is (juristic factor) times its length plus its shadow at midday. */
    private double asrTime(double localTime) {
        double decl = sun(localTime)[0];
        double altitude = Math.toDegrees(Math.atan(1 / (asrJuristic + 1 + Math.tan(Math.toRadians(Math.abs(latitude - decl))))));
        return sunAngleTime(-altitude, localTime, false);
    }

    private double portion(double angle) {
        return adjustHighLats == 1 ? 0.5 : adjustHighLats == 2 ? 1 / 7.0 : angle / 60;
    }

    /** Keeps time within span hours of base (span < 0: before it), replacing a missing time too. */
    private static double limit(double time, double base, double span) {
        double distance = span < 0 ? base - time : time - base;
        return Double.isNaN(time) || distance > Math.abs(span) ? base + span : time;
    }

    private String format(double time) {
        if (Double.isNaN(time)) return "-----";
        if (timeFormat == 3) return String.valueOf(fix(time, 24));
        int minutes = (int) Math.round(fix(time, 24) * 60) % (24 * 60);
        int h = minutes / 60;
        // Latin digits whatever the default locale, so callers can parse the numbers.
        String text = String.format(Locale.US, "%02d:%02d", timeFormat == 0 ? h : (h + 11) % 12 + 1, minutes % 60);
        return timeFormat == 1 ? text + (h < 12 ? " AM" : " PM") : text;
    }

    private static double julianDay(int year, int month, int day) {
        if (month <= 2) {
            year--;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double fix(double value, double range) {
        return ((value % range) + range) % range;
    }
}
