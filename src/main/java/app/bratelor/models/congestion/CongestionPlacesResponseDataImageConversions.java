/*
 * Groups the small, large and medium variants of one image, each its own type, read and replaced
 * separately through plain getters and setters. Fields start null and the setters store whatever
 * reference is passed, null included, so callers must check each size before use.
 */
package app.bratelor.models.congestion;

public class CongestionPlacesResponseDataImageConversions {
    private CongestionPlacesResponseDataImageConversionsSmall small;
    private CongestionPlacesResponseDataImageConversionsLarge large;
    private CongestionPlacesResponseDataImageConversionsMedium medium;

    public CongestionPlacesResponseDataImageConversionsSmall getSmall() {
        return small;
    }

    public void setSmall(CongestionPlacesResponseDataImageConversionsSmall small) {
        this.small = small;
    }

    public CongestionPlacesResponseDataImageConversionsLarge getLarge() {
        return large;
    }

    public void setLarge(CongestionPlacesResponseDataImageConversionsLarge large) {
        this.large = large;
    }

    public CongestionPlacesResponseDataImageConversionsMedium getMedium() {
        return medium;
    }

    public void setMedium(CongestionPlacesResponseDataImageConversionsMedium medium) {
        this.medium = medium;
    }
}
