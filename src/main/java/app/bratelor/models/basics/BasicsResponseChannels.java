/*
 * Read-only name and url strings. With no setters, only reflection such as Gson's fills them.
 */
package app.bratelor.models.basics;

public class BasicsResponseChannels {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
