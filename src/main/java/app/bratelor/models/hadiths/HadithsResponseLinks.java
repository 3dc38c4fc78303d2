/*
 * Holds one next string, which getNext returns as is, null if unset.
 */
package app.bratelor.models.hadiths;

public class HadithsResponseLinks {
    private String next;

    public String getNext() {
        return next;
    }
}
