/*
 * Holds a single url string, read through getUrl.
 */
package app.bratelor.models.umrah;

public class HajResponseDataStepsCoverConversionsLarge {
    private String url;

    public String getUrl() {
        return url;
    }
}
