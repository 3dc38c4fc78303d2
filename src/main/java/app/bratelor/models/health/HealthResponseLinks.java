/*
 * Holds one next string, which getNext returns as is, null if unset.
 */
package app.bratelor.models.health;

public class HealthResponseLinks {
    private String next;

    public String getNext() {
        return next;
    }
}
