/*
 * Holds one next string, which getNext returns as is, null if unset.
 */
package app.bratelor.models.invocations;

public class InvocationsResponseLinks {
    private String next;

    public String getNext() {
        return next;
    }
}
