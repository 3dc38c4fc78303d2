/*
 * Wraps one nested address object, which getAddress returns as held.
 */
package app.bratelor.models.city;

public class CityCountryRsponse {
    private CityCountryRsponseAddress address;

    public CityCountryRsponseAddress getAddress() {
        return address;
    }
}
