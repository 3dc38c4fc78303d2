/*
 * A Serializable hadith entry with an integer id and title, text and narrator strings. Lists of
 * these are passed whole to a details screen.
 */
package app.bratelor.models.hadiths;

import java.io.Serializable;

public class HadithsResponseData implements Serializable {
    private int id;
    private String title;
    private String text;
    private String narrator;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getNarrator() {
        return narrator;
    }
}
