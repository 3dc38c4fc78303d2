package app.bratelor.tools;

public class Numbers {
    private Numbers() {}

    //to check convert any object to double or not
    public static Double parseDouble(Object objectValue) throws ClassCastException {
        if (objectValue instanceof Number) {
            return ((Number)objectValue).doubleValue();
        }

        if(objectValue instanceof String) {
            try {
                return Double.valueOf((String)objectValue);
            }
            catch (NumberFormatException e) {
                // fall through to exception below
            }
        }

        // Null, non-numeric strings and every other type end here.
        throw new ClassCastException("Unable to parse " + objectValue + " as double.");
    }

    /**
     * Example: 1001 ms gives 2 and 1000 ms gives 1. Float division loses precision for very large
     * values.
     */
    public static long convertMillisecondsToSecondsRoundedUp(long milliseconds) {
        // converting from milliseconds to seconds, might result in a non-integer
        float seconds = milliseconds / 1000.0f;

        // round up to nearest integer and cast to long
        return Math.round(Math.ceil(seconds));
    }
}
