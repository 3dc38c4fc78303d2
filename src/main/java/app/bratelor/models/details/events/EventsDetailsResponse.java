/*
 * Holds one events-details reply as a list of data entries, a meta object, a links object and an
 * int code, each read and replaced through a plain getter and setter.
 */
package app.bratelor.models.details.events;

import java.util.List;

public class EventsDetailsResponse {

    private List<EventsDetailsResponseData> data;
    private EventsDetailsResponseMeta meta;
    private EventsDetailsResponseLinks links;
    private int code;

    /**
     * This is the only constructor, so the class has no no-argument constructor and every instance
     * starts with a code; data, meta and links stay null until their setters run.
     */
    public EventsDetailsResponse(int code) {
        this.code = code;
    }

    public List<EventsDetailsResponseData> getData() {
        return data;
    }

    public void setData(List<EventsDetailsResponseData> data) {
        this.data = data;
    }

    public EventsDetailsResponseMeta getMeta() {
        return meta;
    }

    public void setMeta(EventsDetailsResponseMeta meta) {
        this.meta = meta;
    }

    public EventsDetailsResponseLinks getLinks() {
        return links;
    }

    public void setLinks(EventsDetailsResponseLinks links) {
        this.links = links;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
