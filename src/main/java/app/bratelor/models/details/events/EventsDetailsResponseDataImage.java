/*
 * Serializable holder for an image's conversions object and its file name, each read and written
 * through a getter and setter.
 */
package app.bratelor.models.details.events;

import java.io.Serializable;

public class EventsDetailsResponseDataImage implements Serializable {

    /**
     * Serializing an instance also serializes this object, whose type in this package is declared
     * Serializable too.
     */
    private EventsDetailsResponseDataImageConversions conversions;
    private String file_name;

    public EventsDetailsResponseDataImageConversions getConversions() {
        return conversions;
    }

    public void setConversions(EventsDetailsResponseDataImageConversions conversions) {
        this.conversions = conversions;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
