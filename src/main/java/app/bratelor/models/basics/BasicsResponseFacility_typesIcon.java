/*
 * Describes one icon by its file name and a conversions object holding its small, large and medium
 * variants.
 */
package app.bratelor.models.basics;

import java.io.Serializable;

/**
 * Serializable, so serializing an icon also writes conversions, whose shown class is Serializable
 * too.
 */
public class BasicsResponseFacility_typesIcon implements Serializable {
    private BasicsResponseFacility_typesIconConversions conversions;
    private String file_name;

    public BasicsResponseFacility_typesIconConversions getConversions() {
        return conversions;
    }

    public void setConversions(BasicsResponseFacility_typesIconConversions conversions) {
        this.conversions = conversions;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
