/*
 * Realm-stored record for one notification area: an id, a name, alert text, and a circle given by
 * latitude, longitude and radius.
 */
package app.bratelor.models.basics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BasicsResponseNotification_areas extends RealmObject {

    /**
     * Primary key: Realm will not store two areas with the same id, and copyToRealmOrUpdate
     * replaces the stored area that has this id.
     */
    @PrimaryKey
    private int id;
    private String name;
    /**
     * Coordinates are kept as strings, so callers must parse them before doing any distance math.
     */
    private String latitude;
    private String longitude;
    private float radius;
    private String alert;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
