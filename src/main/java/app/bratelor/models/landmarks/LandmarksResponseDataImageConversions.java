/*
 * Groups three landmark image variants, small, large and medium, each its own type with a getter
 * and setter.
 */
package app.bratelor.models.landmarks;

public class LandmarksResponseDataImageConversions {

    /**
     * All three start null on a new instance, and a getter returns null for any variant that was
     * never set.
     */
    private LandmarksResponseDataImageConversionsSmall small;
    private LandmarksResponseDataImageConversionsLarge large;
    private LandmarksResponseDataImageConversionsMedium medium;

    public LandmarksResponseDataImageConversionsSmall getSmall() {
        return small;
    }

    public void setSmall(LandmarksResponseDataImageConversionsSmall small) {
        this.small = small;
    }

    public LandmarksResponseDataImageConversionsLarge getLarge() {
        return large;
    }

    public void setLarge(LandmarksResponseDataImageConversionsLarge large) {
        this.large = large;
    }

    public LandmarksResponseDataImageConversionsMedium getMedium() {
        return medium;
    }

    public void setMedium(LandmarksResponseDataImageConversionsMedium medium) {
        this.medium = medium;
    }
}
