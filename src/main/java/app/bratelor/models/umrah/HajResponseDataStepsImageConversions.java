/*
 * Groups the small, large and medium variants of a step image, each its own type, separate from
 * the cover conversions, with a getter and setter.
 */
package app.bratelor.models.umrah;

public class HajResponseDataStepsImageConversions {

    /**
     * None of the three is set on construction, so each getter returns null until its setter runs.
     */
    private HajResponseDataStepsImageConversionsSmall small;
    private HajResponseDataStepsImageConversionsLarge large;
    private HajResponseDataStepsImageConversionsMedium medium;

    public HajResponseDataStepsImageConversionsSmall getSmall() {
        return small;
    }

    public void setSmall(HajResponseDataStepsImageConversionsSmall small) {
        this.small = small;
    }

    public HajResponseDataStepsImageConversionsLarge getLarge() {
        return large;
    }

    public void setLarge(HajResponseDataStepsImageConversionsLarge large) {
        this.large = large;
    }

    public HajResponseDataStepsImageConversionsMedium getMedium() {
        return medium;
    }

    public void setMedium(HajResponseDataStepsImageConversionsMedium medium) {
        this.medium = medium;
    }
}
