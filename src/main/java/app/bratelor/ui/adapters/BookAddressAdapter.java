/*
 * Title list of BasicsResponseEmergency_phones items, where each row shows the item's value; the
 * TitleAdapter base does the inflating, binding and tap handling.
 */
package app.bratelor.ui.adapters;

import app.bratelor.models.basics.BasicsResponseEmergency_phones;

import java.util.List;

public class BookAddressAdapter extends TitleAdapter<BasicsResponseEmergency_phones> {
    public BookAddressAdapter(AdapterListener listener, List<BasicsResponseEmergency_phones> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(BasicsResponseEmergency_phones item) {
        return item.getValue();
    }

    public interface AdapterListener extends Listener<BasicsResponseEmergency_phones> {
    }
}
