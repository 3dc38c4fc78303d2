/*
 * Groups the small, large and medium variants of a step cover image, each its own type with a
 * getter and setter.
 */
package app.bratelor.models.umrah;

public class HajResponseDataStepsCoverConversions {
    /**
     * All three start null and stay so until set, so any of these getters may return null.
     */
    private HajResponseDataStepsCoverConversionsSmall small;
    private HajResponseDataStepsCoverConversionsLarge large;
    private HajResponseDataStepsCoverConversionsMedium medium;

    public HajResponseDataStepsCoverConversionsSmall getSmall() {
        return small;
    }

    public void setSmall(HajResponseDataStepsCoverConversionsSmall small) {
        this.small = small;
    }

    public HajResponseDataStepsCoverConversionsLarge getLarge() {
        return large;
    }

    public void setLarge(HajResponseDataStepsCoverConversionsLarge large) {
        this.large = large;
    }

    public HajResponseDataStepsCoverConversionsMedium getMedium() {
        return medium;
    }

    public void setMedium(HajResponseDataStepsCoverConversionsMedium medium) {
        this.medium = medium;
    }
}
