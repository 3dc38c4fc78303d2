/*
 * Singleton that reads every Word row from the default Realm once, when first requested, and
 * serves lookups from an in-memory key-to-value map. getWord returns the caller's default, or an
 * empty string, for keys with no value. reset() drops the instance so the next getInstance()
 * reloads the map from Realm; onChange copies the current rows of the stored query back into the
 * map, adding and overwriting keys but removing none.
 */
package app.bratelor.config;

import app.bratelor.models.basics.Word;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class AppDictionary implements RealmChangeListener<RealmResults<Word>> {
    private static AppDictionary ourInstance;
    static RealmResults<Word> data;

    private Map<String, String> words;

    public static AppDictionary getInstance() {
        if (ourInstance == null)
            ourInstance = new AppDictionary();
        return ourInstance;
    }

    public static void reset() {
        try {
            ourInstance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AppDictionary() {
        if (getWords() == null) {
            try {
                // Needs the default configuration from AppData.initRealm; the query runs on the
                // calling thread's Realm.
                data = Realm.getDefaultInstance().where(Word.class).findAll();

                words = new HashMap<>();

                for (Word word : data) {
                    getWords().put(word.getKey(), word.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public String getWord(String key, String default_word) {
        return (getWords().get(key) == null ? default_word : getWords().get(key));
    }

    public String getWord(String key) {
        return (getWords().get(key) == null ? "" : getWords().get(key));
    }


    public Map<String, String> getWords() {
        return words;
    }


    @Override
    public void onChange(RealmResults<Word> words) {

        try {
            for (Word word : data) {
                getWords().put(word.getKey(), word.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
