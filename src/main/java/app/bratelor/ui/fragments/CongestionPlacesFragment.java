/*
 * Shows congestion statuses for one of three entries in a list fetched in the background.
 * onCreateView either binds the list it already holds, or queues a CongestionPlacesJob and starts
 * the spinner. The CongestionPlacesResponse reaches onMessageEvent on the main thread, which
 * stores its list in data and shows entry 2. The buttons and circles pick entries 1, 2 or 0, swap
 * the header image and highlight the chosen button. bindData fills a header and five label/value
 * rows: the labels depend on the entry's id, and the values and backgrounds come from the status
 * of each of its first five areas.
 */
package app.bratelor.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDate;
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.CongestionPlacesJob;
import app.bratelor.models.congestion.CongestionPlacesResponse;
import app.bratelor.models.congestion.CongestionPlacesResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CongestionPlacesFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {
    /**
     * Returns a fragment with an empty arguments Bundle.
     */
    public static CongestionPlacesFragment newInstance() {
        CongestionPlacesFragment fragment = new CongestionPlacesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    Unbinder unbinder;
    @BindView(R.id.oneBtn)
    TextView oneBtn;
    @BindView(R.id.towBtn)
    TextView towBtn;
    @BindView(R.id.threeBtn)
    TextView threeBtn;
    @BindView(R.id.mainView)
    PercentLinearLayout mainView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView1Value)
    TextView textView1Value;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView2Value)
    TextView textView2Value;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView3Value)
    TextView textView3Value;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView4Value)
    TextView textView4Value;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView5Value)
    TextView textView5Value;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;
    @Inject
    JobManager jobManager;
    @BindView(R.id.headerTextView)
    TextView headerTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView may use jobManager to queue the job.
        AppData.getInstance().getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.thrid_tap_fragment, container, false);
        // The views must be bound before any of the texts and colors below are set.
        unbinder = ButterKnife.bind(this, view);

        // Button labels come from the AppDictionary keys a17, a21 and a120; bindData uses the same
        // keys for the header.
        oneBtn.setText(AppDictionary.getInstance().getWord("a17"));

        towBtn.setText(AppDictionary.getInstance().getWord("a21"));

        threeBtn.setText(AppDictionary.getInstance().getWord("a120"));

        // Stays hidden until bindData finds an in-range entry to show.
        mainView.setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).showNavigationView();
        ((ApplicationActivity) getActivity()).unLockDrawer();
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText( AppDate.getInstance().getCurrentDayMonthDate()+"\n" +AppDate.getInstance().getCurrentNormalFullDate());
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.azdham_header_b);
        // #63b44e marks the selected button and #1a303b the others. The second button starts
        // selected, which matches bindData(2) and the header b image.
        oneBtn.setTextColor(Color.parseColor("#1a303b"));
        towBtn.setTextColor(Color.parseColor("#63b44e"));
        threeBtn.setTextColor(Color.parseColor("#1a303b"));
        ((ApplicationActivity) getActivity()).onThrid();

        try {
            // data lives on the fragment rather than the view, so a recreated view binds the held
            // list at once instead of fetching it again.
            if (data != null) {
                bindData(2);
            } else {
                // The job runs in the background at BaseActivity.getPriority(); its result comes
                // back later through onMessageEvent.
                jobManager.addJobInBackground(new CongestionPlacesJob(BaseActivity.getPriority()));
                // The spinner keeps running until onMessageEvent stops it.
                progressBar.start();
            }
        } catch (Exception e) {
            // An exception is only printed, and the view is still returned.
            e.printStackTrace();
        }
        return view;
    }
    /**
     * Maps a status id to a background; any other id leaves the background unchanged. A null
     * statusId throws, and the callers catch that.
     */
    public void colorTextBack(String statusId,TextView mTextView){
        if(statusId.equals("congested")){
            mTextView.setBackground(getResources().getDrawable(R.drawable.style_aa));
        }else if(statusId.equals("closed")){
            mTextView.setBackground(getResources().getDrawable(R.drawable.style_ad));
        }else if(statusId.equals("very_few")){
            mTextView.setBackground(getResources().getDrawable(R.drawable.style_ac));
        }else if(statusId.equals("medium")){
            mTextView.setBackground(getResources().getDrawable(R.drawable.style_ab));
        }
    }
    /**
     * Null until a response with code 200 arrives; after that it holds the response list for as
     * long as the fragment instance lives.
     */
    List<CongestionPlacesResponseData> data;

    /**
     * pos picks the entry. A pos past the end returns before anything changes, so clicks made
     * before loading only change the header image and button colors.
     */
    public void bindData(int pos) {
        // Nothing to show until the congestion data has been loaded
        if (data == null || pos >= data.size()) {
            return;
        }

        // Made visible as soon as an in-range entry exists, even if every row below then fails.
        mainView.setVisibility(View.VISIBLE);
        try {
            // The header key follows the entry's id, not pos. Id 2 shows a17 and id 3 shows a21,
            // the same keys as the first and second buttons; any other id shows a120.
            if (data.get(pos).getId() == 2) {
                headerTextView.setText(AppDictionary.getInstance().getWord("a17"));
            } else if (data.get(pos).getId() == 3) {
                headerTextView.setText(AppDictionary.getInstance().getWord("a21"));
            } else {
                headerTextView.setText(AppDictionary.getInstance().getWord("a120"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ids 2 and 3 share the keys for rows two to five (a128, a129, a134, a135) and differ only
        // in row one. Id 1 uses a128 to a132. Any other id leaves the labels as they were.
        if (data.get(pos).getId() == 2) {

            try {
                textView1.setText(AppDictionary.getInstance().getWord("a133"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView2.setText(AppDictionary.getInstance().getWord("a128"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView3.setText(AppDictionary.getInstance().getWord("a129"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView4.setText(AppDictionary.getInstance().getWord("a134"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView5.setText(AppDictionary.getInstance().getWord("a135"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (data.get(pos).getId() == 1) {
            try {
                textView1.setText(AppDictionary.getInstance().getWord("a128"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView2.setText(AppDictionary.getInstance().getWord("a129"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView3.setText(AppDictionary.getInstance().getWord("a130"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView4.setText(AppDictionary.getInstance().getWord("a131"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView5.setText(AppDictionary.getInstance().getWord("a132"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (data.get(pos).getId() == 3) {
            try {
                textView1.setText(AppDictionary.getInstance().getWord("a136"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView2.setText(AppDictionary.getInstance().getWord("a128"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView3.setText(AppDictionary.getInstance().getWord("a129"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView4.setText(AppDictionary.getInstance().getWord("a134"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textView5.setText(AppDictionary.getInstance().getWord("a135"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Row n shows areas[n-1]. Each row is tried on its own, so an areas array shorter than
        // five, or a null status, skips only those rows. For example, with three areas, rows four
        // and five keep the text and background from whatever was shown before.
        try {
            textView1Value.setText(data.get(pos).getAreas()[0].getStatus().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            colorTextBack(data.get(pos).getAreas()[0].getStatus().getId(), textView1Value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            textView2Value.setText(data.get(pos).getAreas()[1].getStatus().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            colorTextBack(data.get(pos).getAreas()[1].getStatus().getId(), textView2Value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            textView3Value.setText(data.get(pos).getAreas()[2].getStatus().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            colorTextBack(data.get(pos).getAreas()[2].getStatus().getId(), textView3Value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            textView4Value.setText(data.get(pos).getAreas()[3].getStatus().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            colorTextBack(data.get(pos).getAreas()[3].getStatus().getId(), textView4Value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            textView5Value.setText(data.get(pos).getAreas()[4].getStatus().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            colorTextBack(data.get(pos).getAreas()[4].getStatus().getId(), textView5Value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CongestionPlacesResponse event) {
        try {
            // The spinner stops whatever the code is. Only code 200 replaces data and redraws
            // entry 2, so any other code leaves the previous entry on screen.
            progressBar.stop();
            if (event.getCode() == 200) {

                data = event.getData();
                bindData(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Every ripple id reaches the default branch and opens the home fragment.
        switch (rippleView.getId()) {
            default:
                ((ApplicationActivity) getActivity()).openHomeFragment();

                return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        // Clears the bound view fields; this comes after the navigation view is hidden.
        unbinder.unbind();
    }

    @OnClick({R.id.oneBtn, R.id.towBtn, R.id.threeBtn, R.id.oneCircle, R.id.towCircle, R.id.threeCircle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oneBtn:
                ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.azdham_header_a);
                // Before data arrives bindData returns at once, so only the header image and the
                // button colors change.
                bindData(1);
                oneBtn.setTextColor(Color.parseColor("#63b44e"));
                towBtn.setTextColor(Color.parseColor("#1a303b"));
                threeBtn.setTextColor(Color.parseColor("#1a303b"));
                break;
            case R.id.towBtn:
                ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.azdham_header_b);
                bindData(2);
                oneBtn.setTextColor(Color.parseColor("#1a303b"));
                towBtn.setTextColor(Color.parseColor("#63b44e"));
                threeBtn.setTextColor(Color.parseColor("#1a303b"));
                break;
            case R.id.threeBtn:
                ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.azdham_header_c);
                // The third button maps to index 0, not 3 or 2.
                bindData(0);
                oneBtn.setTextColor(Color.parseColor("#1a303b"));
                towBtn.setTextColor(Color.parseColor("#1a303b"));
                threeBtn.setTextColor(Color.parseColor("#63b44e"));
                break;
            case R.id.oneCircle:
                ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.azdham_header_a);
                bindData(1);
                oneBtn.setTextColor(Color.parseColor("#63b44e"));
                towBtn.setTextColor(Color.parseColor("#1a303b"));
                threeBtn.setTextColor(Color.parseColor("#1a303b"));
                break;
            case R.id.towCircle:
                ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.azdham_header_b);
                bindData(2);
                oneBtn.setTextColor(Color.parseColor("#1a303b"));
                towBtn.setTextColor(Color.parseColor("#63b44e"));
                threeBtn.setTextColor(Color.parseColor("#1a303b"));
                break;
            case R.id.threeCircle:
                ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.azdham_header_c);
                bindData(0);
                oneBtn.setTextColor(Color.parseColor("#1a303b"));
                towBtn.setTextColor(Color.parseColor("#1a303b"));
                threeBtn.setTextColor(Color.parseColor("#63b44e"));
                break;
        }
    }
}
