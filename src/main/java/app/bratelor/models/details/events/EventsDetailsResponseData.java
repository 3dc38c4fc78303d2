/*
 * A Serializable event entry with a title, text, a created_at string kept unparsed, and an image.
 * Serializing it also requires the image's runtime type to be Serializable.
 */
package app.bratelor.models.details.events;

import java.io.Serializable;

public class EventsDetailsResponseData implements Serializable {
    private String title;
    private String text;
    private String created_at;
    private EventsDetailsResponseDataImage image;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCreated_at() {
        return created_at;
    }

    public EventsDetailsResponseDataImage getImage() {
        return image;
    }
}
