/*
 * Groups the small, large and medium variants of one icon, each its own type that can be read or
 * replaced separately. Because it implements Serializable, serializing it also writes these three
 * fields, so each must be serializable or null.
 */
package app.bratelor.models.basics;

import java.io.Serializable;

public class BasicsResponseFacility_typesIconConversions implements Serializable {
    private BasicsResponseFacility_typesIconConversionsSmall small;
    private BasicsResponseFacility_typesIconConversionsLarge large;
    private BasicsResponseFacility_typesIconConversionsMedium medium;

    public BasicsResponseFacility_typesIconConversionsSmall getSmall() {
        return small;
    }

    public void setSmall(BasicsResponseFacility_typesIconConversionsSmall small) {
        this.small = small;
    }

    public BasicsResponseFacility_typesIconConversionsLarge getLarge() {
        return large;
    }

    public void setLarge(BasicsResponseFacility_typesIconConversionsLarge large) {
        this.large = large;
    }

    public BasicsResponseFacility_typesIconConversionsMedium getMedium() {
        return medium;
    }

    public void setMedium(BasicsResponseFacility_typesIconConversionsMedium medium) {
        this.medium = medium;
    }
}
