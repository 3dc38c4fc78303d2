/*
 * A Serializable holder of one url string, used inside invocation entries.
 */
package app.bratelor.models.tawaffTrips;

import java.io.Serializable;

public class Audio implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
