/*
 * Holds a landmark image's conversions object and its file name, each with a getter and setter;
 * unlike the events image type, it does not implement Serializable.
 */
package app.bratelor.models.landmarks;

public class LandmarksResponseDataImage {

    private LandmarksResponseDataImageConversions conversions;
    private String file_name;

    public LandmarksResponseDataImageConversions getConversions() {
        return conversions;
    }

    public void setConversions(LandmarksResponseDataImageConversions conversions) {
        this.conversions = conversions;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
