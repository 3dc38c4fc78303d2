// Stand-in for the Realm database (not served by any registry): an in-memory store shared by every Realm instance of the
// process that opens the same configuration. Objects are kept by their @PrimaryKey field and copied in and out, so
// callers never hold stored objects; a write transaction works on a private copy that its commit publishes.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Nothing is written to the path, which only keys the in-memory store. Unlike Realm, instances are
 * not checked for being closed or for being used from the thread that opened them.
 */
public class Realm implements Closeable {
    /** Class -> (primary key -> object). Published tables are never changed, only replaced by a commit. */
    private static final Map<String, Map<Class<?>, Map<Object, Object>>> stores = new HashMap<>();
    private static final ReentrantLock writeLock = new ReentrantLock();
    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final String path;
    private Map<Class<?>, Map<Object, Object>> transaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        path = configuration.path;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File filesDir() {
        if (filesDir == null) throw new IllegalStateException("Call Realm.init(Context) first");
        return filesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    /**
     * Returns a new instance on every call, unlike Realm, which hands each thread a cached,
     * reference-counted one.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("No default RealmConfiguration");
        return new Realm(defaultConfiguration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    <E> List<E> all(Class<E> clazz) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> table = tables().get(clazz);
        if (table != null) for (Object object : table.values()) copies.add(copy((E) object));
        return copies;
    }

    public void beginTransaction() {
        writeLock.lock();
        Map<Class<?>, Map<Object, Object>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, Map<Object, Object>> table : tables().entrySet())
            copy.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
        transaction = copy;
    }

    /**
     * Publishes the copy without notifying any change listener, unlike Realm, whose commit
     * triggers registered RealmChangeListeners.
     */
    public void commitTransaction() {
        synchronized (Realm.class) {
            stores.put(path, transaction);
        }
        transaction = null;
        writeLock.unlock();
    }

    public void cancelTransaction() {
        transaction = null;
        writeLock.unlock();
    }

    public void delete(Class<? extends RealmModel> clazz) {
        writing().remove(clazz);
    }

    public <E extends RealmModel> void copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Class<?>, Map<Object, Object>> tables = writing();
        for (E object : objects) {
            Map<Object, Object> table = tables.get(object.getClass());
            if (table == null) tables.put(object.getClass(), table = new LinkedHashMap<>());
            table.put(primaryKey(object), copy(object));
        }
    }

    /**
     * Copies any object, managed or not, unlike Realm, which throws IllegalArgumentException for
     * an object that is not managed.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object);
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closing inside a write transaction cancels it. */
    @Override
    public void close() {
        if (transaction != null) cancelTransaction();
        closed = true;
    }

    private Map<Class<?>, Map<Object, Object>> tables() {
        if (transaction != null) return transaction;
        synchronized (Realm.class) {
            Map<Class<?>, Map<Object, Object>> tables = stores.get(path);
            return tables != null ? tables : new HashMap<>();
        }
    }

    private Map<Class<?>, Map<Object, Object>> writing() {
        if (transaction == null) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        return transaction;
    }

    private static Object primaryKey(Object object) {
        try {
            for (Field field : object.getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field.get(object);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }

    /** A new object of the same class with the same field values. */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
