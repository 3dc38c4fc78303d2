/*
 * Read-only title and description strings. With no setters, they are filled only by reflection.
 */
package app.bratelor.models.basics;

public class BasicsResponseToday_minsk {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
