/*
 * Holds a single value string, readable only through getValue.
 */
package app.bratelor.models.basics;

public class BasicsResponseEmergency_phones {
    private String value;

    public String getValue() {
        return value;
    }
}
