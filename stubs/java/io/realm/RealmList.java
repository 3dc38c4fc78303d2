// Stand-in for Realm (not served by any registry): the list type of model fields, a plain ArrayList.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
