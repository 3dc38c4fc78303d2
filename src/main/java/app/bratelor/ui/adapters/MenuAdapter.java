/*
 * Drawer list of section keys whose labels are looked up in AppDictionary on every bind, so
 * rebinding after the dictionary changes shows the new words.
 */
package app.bratelor.ui.adapters;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;

import com.birbit.android.jobqueue.JobManager;

import java.util.List;

import javax.inject.Inject;

/**
 * The drawer menu: one row per section, labelled with the dictionary word of its key.
 */
public class MenuAdapter extends TitleAdapter<String> {
    @Inject
    JobManager jobManager;

    public MenuAdapter(AdapterListener listener, List<String> keys) {
        super(listener, keys);
        // Fields are filled here from the app-wide component, so jobManager is set once the
        // constructor returns.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected String getTitle(String key) {
        return AppDictionary.getInstance().getWord(key);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_menu;
    }

    public interface AdapterListener extends Listener<String> {
    }
}
