/*
 * Wraps one about-us text string, which stays null until setAbout_us stores it.
 */
package app.bratelor.models.basics;

public class BasicsResponseAbout_app {
    private String about_us;

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }
}
