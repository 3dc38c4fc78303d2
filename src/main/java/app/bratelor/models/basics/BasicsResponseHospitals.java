/*
 * A read-only hospital record: name, an integer bed count, and phone, fax and address strings. No
 * setters exist, so each value stays as first filled.
 */
package app.bratelor.models.basics;

public class BasicsResponseHospitals {
    private String name;
    private int beds;
    private String phone;
    private String fax;
    private String address;

    public String getName() {
        return name;
    }

    public int getBeds() {
        return beds;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getAddress() {
        return address;
    }
}
