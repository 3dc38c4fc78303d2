/*
 * Shows one hospital's name, bed count, phone, fax and address, and opens the phone dialer for its
 * number. newInstance stores the hospital only in a field and leaves the arguments bundle empty,
 * so the values exist only on the instance newInstance created. onCreateView sets the toolbar
 * state on ApplicationActivity, fills the label views from AppDictionary and then fills each value
 * view in its own try block. onDestroyView restores the toolbar and releases the bindings.
 */
package app.bratelor.ui.fragments.hospitals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppDictionary;
import app.bratelor.models.basics.BasicsResponseHospitals;
import app.bratelor.tools.Device;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.adapters.TestAdapter;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Inject;

public class HospitalDetailsFragment extends Fragment implements RippleView.OnRippleCompleteListener, TestAdapter.AdapterListener {

    @Inject
    JobManager jobManager;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * involved. The phone passes through Device.convertToEnglishDigits before going into the tel:
     * URI, and any exception, such as one from a null data, is printed and ignored.
     */
    @OnClick(R.id.callBtn)
    public void onViewClicked() {

        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + Device.convertToEnglishDigits(data.getPhone())));
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.bedsTextView)
    TextView bedsTextView;
    @BindView(R.id.headerTextView)
    TextView headerTextView;
    @BindView(R.id.phoneTextView)
    TextView phoneTextView;
    @BindView(R.id.faxTextView)
    TextView faxTextView;
    @BindView(R.id.addressTextView)
    TextView addressTextView;
    @BindView(R.id.headerTextView1)
    TextView headerTextView1;
    @BindView(R.id.headerTextView2)
    TextView headerTextView2;
    @BindView(R.id.headerTextView3)
    TextView headerTextView3;

    public static HospitalDetailsFragment newInstance(BasicsResponseHospitals data) {

        HospitalDetailsFragment fragment = new HospitalDetailsFragment();
        Bundle args = new Bundle();
        fragment.setData(data);
        fragment.setArguments(args);
        return fragment;
    }
    private BasicsResponseHospitals data;

    @Override
    public void onItemClick(String item) {


    }


    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.hospital_details_fragment, container, false);
        // Binding must come before the label and value assignments below, which all use the bound
        // views; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();

        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.hospitals_header);

        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a103"));

        // Each label is the dictionary word for its key followed by " :".
        headerTextView1.setText(AppDictionary.getInstance().getWord("a92") + " :");
        headerTextView.setText(AppDictionary.getInstance().getWord("a93") + " :");
        headerTextView2.setText(AppDictionary.getInstance().getWord("a94") + " :");
        headerTextView3.setText(AppDictionary.getInstance().getWord("a95") + " :");

        // Each value gets its own try block, so a failure for one field, such as a null data,
        // still lets the remaining fields be attempted.
        try {
            nameTextView.setText(data.getName() );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Concatenating with "" makes setText receive a String whatever type getBeds returns.
            bedsTextView.setText(data.getBeds() + "" );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            phoneTextView.setText(data.getPhone() );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            faxTextView.setText(data.getFax() );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            addressTextView.setText(data.getAddress() );
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


    @Override
    public void onComplete(RippleView rippleView) {

        int rippleId = rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Reverses the back and navigation ripple visibility set in onCreateView, then releases
        // the bindings.
        super.onDestroyView();

        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);


        unbinder.unbind();

    }

    public void setData(BasicsResponseHospitals data) {
        this.data = data;
    }
}
