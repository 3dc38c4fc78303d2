/*
 * Holds a step cover image's conversions object and file name, each read and replaced through a
 * plain getter and setter.
 */
package app.bratelor.models.umrah;

public class HajResponseDataStepsCover {

    /**
     * Null on a new instance until its setter runs.
     */
    private HajResponseDataStepsCoverConversions conversions;
    private String file_name;

    public HajResponseDataStepsCoverConversions getConversions() {
        return conversions;
    }

    public void setConversions(HajResponseDataStepsCoverConversions conversions) {
        this.conversions = conversions;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
