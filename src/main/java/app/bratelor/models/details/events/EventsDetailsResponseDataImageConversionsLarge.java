/*
 * A Serializable holder of a single url string, read through getUrl.
 */
package app.bratelor.models.details.events;

import java.io.Serializable;

public class EventsDetailsResponseDataImageConversionsLarge implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
