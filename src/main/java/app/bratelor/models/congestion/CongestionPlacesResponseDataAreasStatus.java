/*
 * A status id and a name, both kept as strings, including the id.
 */
package app.bratelor.models.congestion;

public class CongestionPlacesResponseDataAreasStatus {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
