/*
 * Title list of HadithsResponseData items labelled by title, using the default row layout and
 * passing a tapped hadith to the listener.
 */
package app.bratelor.ui.adapters;

import app.bratelor.models.hadiths.HadithsResponseData;

import java.util.List;

public class SubHadithsAdapter extends TitleAdapter<HadithsResponseData> {
    public SubHadithsAdapter(AdapterListener listener, List<HadithsResponseData> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(HadithsResponseData item) {
        return item.getTitle();
    }

    public interface AdapterListener extends Listener<HadithsResponseData> {
    }
}
