/*
 * Title list of plain strings shown unchanged, one row each, with taps sent to the listener.
 */
package app.bratelor.ui.adapters;

import java.util.List;

public class TestAdapter extends TitleAdapter<String> {
    public TestAdapter(AdapterListener listener, List<String> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(String item) {
        return item;
    }

    public interface AdapterListener extends Listener<String> {
    }
}
