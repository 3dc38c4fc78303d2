/*
 * Holds one next string, which getNext returns as is, null if unset.
 */
package app.bratelor.models.details.events;

public class EventsDetailsResponseLinks {
    private String next;

    public String getNext() {
        return next;
    }
}
