/*
 * A Serializable id, name and icon. Serializing it fails unless the icon's runtime type is
 * Serializable too.
 */
package app.bratelor.models.basics;

import java.io.Serializable;

public class BasicsResponseFacility_types implements Serializable {
    private int id;
    private String name;
    private BasicsResponseFacility_typesIcon icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BasicsResponseFacility_typesIcon getIcon() {
        return icon;
    }
}
