/*
 * Serializable holder for three image variants, small, large and medium, each a separate type with
 * its own getter and setter and null until set.
 */
package app.bratelor.models.details.events;

import java.io.Serializable;

public class EventsDetailsResponseDataImageConversions implements Serializable {

    /**
     * Java serialization writes these three fields as well, so any non-null value here must itself
     * be serializable or writing the enclosing object fails.
     */
    private EventsDetailsResponseDataImageConversionsSmall small;
    private EventsDetailsResponseDataImageConversionsLarge large;
    private EventsDetailsResponseDataImageConversionsMedium medium;

    public EventsDetailsResponseDataImageConversionsSmall getSmall() {
        return small;
    }

    public void setSmall(EventsDetailsResponseDataImageConversionsSmall small) {
        this.small = small;
    }

    public EventsDetailsResponseDataImageConversionsLarge getLarge() {
        return large;
    }

    public void setLarge(EventsDetailsResponseDataImageConversionsLarge large) {
        this.large = large;
    }

    public EventsDetailsResponseDataImageConversionsMedium getMedium() {
        return medium;
    }

    public void setMedium(EventsDetailsResponseDataImageConversionsMedium medium) {
        this.medium = medium;
    }
}
