/*
 * Realm-stored language entry, unique by key, with value as its display text.
 */
package app.bratelor.models.basics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Language extends RealmObject {
    public Language() {
    }

    @PrimaryKey
    private String key;
    private String value;

    /**
     * Anything that prints a Language shows its value, which may be null.
     */
    @Override
    public String toString() {
        return getValue();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
