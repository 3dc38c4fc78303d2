/*
 * A Serializable entry with an id, a title, text and an Audio holding a url. Because Audio is
 * Serializable as well, the whole entry serializes.
 */
package app.bratelor.models.invocations;

import app.bratelor.models.tawaffTrips.Audio;

import java.io.Serializable;

public class InvocationsResponseData implements Serializable {
    private int id;
    private String title;
    private String text;
    private Audio audio;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Audio getAudio() {
        return audio;
    }
}
