/*
 * A Serializable title and text pair, handed whole to the health details screen.
 */
package app.bratelor.models.health;

import java.io.Serializable;

public class HealthResponseData implements Serializable {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
