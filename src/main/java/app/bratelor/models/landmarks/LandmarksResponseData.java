/*
 * A Serializable landmark with an id, a name and a list of facilities. It serializes only if the
 * list's runtime class and its elements are Serializable.
 */
package app.bratelor.models.landmarks;

import java.io.Serializable;
import java.util.List;

public class LandmarksResponseData implements Serializable {
    private int id;
    private String name;
    private List<LandmarksResponseDataFacilities> facilities;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LandmarksResponseDataFacilities> getFacilities() {
        return facilities;
    }
}
