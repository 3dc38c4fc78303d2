/*
 * Holds a step image's conversions object and file name, each with a plain getter and setter; it
 * matches the cover type in shape but is a separate class.
 */
package app.bratelor.models.umrah;

public class HajResponseDataStepsImage {

    private HajResponseDataStepsImageConversions conversions;
    private String file_name;

    public HajResponseDataStepsImageConversions getConversions() {
        return conversions;
    }

    public void setConversions(HajResponseDataStepsImageConversions conversions) {
        this.conversions = conversions;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
