/*
 * A Serializable facility with a name, a facility type, and latitude and longitude kept as
 * strings. Using a coordinate needs Double.parseDouble, which throws on text that is not a number.
 */
package app.bratelor.models.landmarks;

import app.bratelor.models.basics.BasicsResponseFacility_types;

import java.io.Serializable;

public class LandmarksResponseDataFacilities implements Serializable {
    private String name;
    private String latitude;
    private String longitude;
    private BasicsResponseFacility_types facility_type;

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public BasicsResponseFacility_types getFacility_type() {
        return facility_type;
    }
}
