/*
 * Declares getter and setter pairs for a notification area: integer id, name, float radius, alert
 * text, and coordinates.
 */
package io.realm;

public interface BasicsResponseNotification_areasRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public float realmGet$radius();
    public void realmSet$radius(float value);
    public String realmGet$alert();
    public void realmSet$alert(String value);
    /**
     * Longitude and latitude are strings, unlike the float radius.
     */
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
}
