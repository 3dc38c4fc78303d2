/*
 * Holds one next string, which getNext returns as is, null if unset.
 */
package app.bratelor.models.fatawa;

public class FatawaResponseLinks {
    private String next;

    public String getNext() {
        return next;
    }
}
