// Stand-in for Realm (not served by any registry): the type of objects the stand-in Realm stores.
package io.realm;

public interface RealmModel {
}
