// Stand-in for Realm (not served by any registry): a listener for changes of stored data.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
