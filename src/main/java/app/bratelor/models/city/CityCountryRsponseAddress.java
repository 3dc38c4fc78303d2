/*
 * Three read-only place strings: country, state and region. Any of them stays null if it is never
 * set.
 */
package app.bratelor.models.city;

public class CityCountryRsponseAddress {
    private String country;
    private String state;
    private String region;

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getRegion() {
        return region;
    }
}
