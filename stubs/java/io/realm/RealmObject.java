// Stand-in for Realm (not served by any registry): base class of stored model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
