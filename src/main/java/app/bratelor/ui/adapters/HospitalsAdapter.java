/*
 * Title list of BasicsResponseHospitals items labelled by name, using TitleAdapter's default row
 * and passing a tapped hospital to the listener.
 */
package app.bratelor.ui.adapters;

import app.bratelor.models.basics.BasicsResponseHospitals;

import java.util.List;

public class HospitalsAdapter extends TitleAdapter<BasicsResponseHospitals> {
    public HospitalsAdapter(AdapterListener listener, List<BasicsResponseHospitals> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(BasicsResponseHospitals item) {
        return item.getName();
    }

    public interface AdapterListener extends Listener<BasicsResponseHospitals> {
    }
}
