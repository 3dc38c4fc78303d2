/*
 * Describes one image by its file name and a conversions object with small, large and medium
 * variants; unlike the icon types, it is not Serializable.
 */
package app.bratelor.models.congestion;

public class CongestionPlacesResponseDataImage {
    private CongestionPlacesResponseDataImageConversions conversions;
    private String file_name;

    public CongestionPlacesResponseDataImageConversions getConversions() {
        return conversions;
    }

    public void setConversions(CongestionPlacesResponseDataImageConversions conversions) {
        this.conversions = conversions;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
