/*
 * Shows a six-page slider of step entries for one SliderType. It fetches the entry list through a
 * background job and rebuilds the middle area each time the page changes. onCreateView builds six
 * circle indicators, wires swipes and the prev, next and back ripples, then calls doSelectPage.
 * doSelectPage releases the old view holder, marks the current circle, and either calls the bind
 * method for the slider type and page or, while data is null, enqueues a HajjJob or UmrahJob and
 * starts the spinner. The main-thread response handlers store the list in data and bind again, and
 * each bound holder reports clicks back to onItemClick, which opens the detail screen.
 */
package app.bratelor.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.SliderType;
import app.bratelor.config.ViewHolderInterface;
import app.bratelor.jobs.HajjJob;
import app.bratelor.jobs.UmrahJob;
import app.bratelor.models.haj.HajResponse;
import app.bratelor.models.umrah.HajResponseDataSteps;
import app.bratelor.models.umrah.UmrahResponse;
import app.bratelor.models.umrah.UmrahResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.viewholders.EnjoHaj1Holder;
import app.bratelor.ui.viewholders.HoldersListener;
import app.bratelor.ui.viewholders.KoranHaj4ViewHolder;
import app.bratelor.ui.viewholders.OmraViewHolder;
import app.bratelor.ui.viewholders.SingleHaj2ViewHolder;
import app.bratelor.ui.viewholders.SingleHaj3ViewHolder;
import app.bratelor.ui.viewholders.SingleHaj4ViewHolder;
import app.bratelor.ui.viewholders.SingleHaj5ViewHolder;
import app.bratelor.ui.viewholders.SingleHaj6ViewHolder;
import app.bratelor.ui.views.OnSwipeTouchListener;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the ripple listener for the prev and next buttons and as the HoldersListener of
 * whichever view holder is bound, so paging and detail navigation both run through this object.
 * The state that every page change reads lives in three fields: page, data and
 * viewHolderInterface.
 */
public class DaysFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, HoldersListener {

    public static final String ARG_SEARCH = "search";

    /**
     * Back control; its ripple completion asks the host activity to go back, which in turn leads
     * to onDestroyView restoring the header.
     */
    @BindView(R.id.backRippleView)
    RippleView backRippleView;

    /**
     * Set from the dictionary word for the slider's key, both in doSelectPage and again in every
     * haj bind method.
     */
    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;

    /**
     * Started in doSelectPage whenever a fetch job is enqueued, and stopped by either response
     * handler before it looks at the response code.
     */
    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    /**
     * Container that is emptied on each page change and then given exactly one inflated page
     * layout by a bind method.
     */
    @BindView(R.id.dataView)
    PercentRelativeLayout dataView;

    /**
     * Shows the current entry's name; onItemClick also passes its text to the detail screen as the
     * title.
     */
    @BindView(R.id.subHeaderTextView)
    TextView subHeaderTextView;

    /**
     * Back-one-page button; onComplete routes it to onSwipeRight.
     */
    @BindView(R.id.prevRippleView)
    RippleView prevRippleView;

    /**
     * Forward-one-page button; onComplete routes it to onSwipeLeft.
     */
    @BindView(R.id.nextRippleView)
    RippleView nextRippleView;

    /**
     * Receives the six circle views inflated in onCreateView, one per page.
     */
    @BindView(R.id.circlesView)
    PercentLinearLayout circlesView;

    /**
     * Hidden when the view is built and by bindOmraData; every haj bind method makes it visible.
     */
    @BindView(R.id.footerView)
    PercentLinearLayout footerView;

    /**
     * Holder for the page on screen. doSelectPage unbinds it before a new page is bound, and
     * onDestroyView unbinds it and sets it to null.
     */
    ViewHolderInterface viewHolderInterface;

    /**
     * One ImageView per page. Its size, six, is the upper bound onSwipeLeft checks, and
     * doSelectPage indexes it by page, so page must stay between 0 and size minus one.
     */
    List<ImageView> circles = new ArrayList<>();

    /**
     * Filled by the injection in onCreate and used by doSelectPage to enqueue the fetch jobs in
     * the background.
     */
    @Inject
    JobManager jobManager;

    /**
     * Hidden in onCreateView and made visible by the first bind that gets through without an
     * exception.
     */
    @BindView(R.id.bodyView)
    PercentLinearLayout bodyView;

    boolean isConnectionWithServer;

    String result = "";

    /**
     * Chooses the title key, the set of bind methods and the job type in doSelectPage, and which
     * response entry the haj handler takes; it is set only through setSliderType, not from the
     * arguments bundle.
     */
    private SliderType sliderType;
    /**
     * Returned by ButterKnife.bind; onDestroyView unbinds it as its last step.
     */
    Unbinder unbinder;
    /**
     * Entries for the current slider, one per page, each with a name and nested step groups. It is
     * null until a response with code 200 arrives, and a null value is what makes doSelectPage
     * enqueue a job instead of binding.
     */
    List<UmrahResponseData> data;





    /**
     * Index of the page on screen, 0 to 5. onCreateView sets it to 0 before its own doSelectPage
     * call, so each newly built view starts on the first page.
     */
    int page = 5;

    /**
     * Builds the fragment with an empty arguments bundle and stores the slider type in a plain
     * field through setSliderType.
     */
    public static DaysFragment newInstance(SliderType sliderType) {
        DaysFragment fragment = new DaysFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setSliderType(sliderType);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey(ARG_SEARCH)) {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Field injection through the application component fills jobManager here, before onCreateView
     * reaches doSelectPage, which may enqueue a job on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching to the container. ButterKnife.bind then fills every @BindView
        // field from this view, so no bound field may be used before this line.
        View view = inflater.inflate(R.layout.days_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A new view starts on page 0 with body and footer hidden, and they stay hidden until a
        // bind succeeds.
        page = 0;
        bodyView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        // The circles list lives on the fragment and outlives its views, so clearing it together
        // with the container keeps exactly six entries when the view is built again, instead of
        // adding six more each time.
        circles.clear();
        nextRippleView.setOnRippleCompleteListener(this);
        prevRippleView.setOnRippleCompleteListener(this);
        circlesView.removeAllViews();
        // The loop count fixes the number of pages at six: each inflated indicator adds its
        // ImageView to circles, and swipes are bounded by the size of that list.
        for (int i = 0; i < 6; i++) {
            View circle = getLayoutInflater().inflate(R.layout.image_circle_view, null);
            circles.add((ImageView) circle.findViewById(R.id.imageView));
            circlesView.addView(circle);
        }

        // A right swipe goes back a page and a left swipe goes forward, the same moves as prev and
        // next in onComplete; the bottom, top and click gestures do nothing.
        view.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            public void onSwipeRight() {
                DaysFragment.this.onSwipeRight();
            }

            public void onSwipeLeft() {
                DaysFragment.this.onSwipeLeft();
            }

            public void onSwipeBottom() {
            }

            public void onSwipeTop() {

            }

            public void onClick() {
            }

        });

        // Going back through the host activity leads to this fragment's view being destroyed, and
        // onDestroyView then restores the header hidden below.
        backRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                getActivity().onBackPressed();
            }
        });

        ((ApplicationActivity) getActivity()).hiddenHeader();

        ((ApplicationActivity) getActivity()).hiddenNavigationView();

        // If data survives from an earlier view of the same fragment instance, the first page
        // binds at once; otherwise this call enqueues the fetch for the slider and starts the
        // spinner.
        doSelectPage();

        return view;

    }

    /**
     * Moves back one page. At page 0 nothing happens, so no rebind and no fetch is started.
     */
    public void onSwipeRight() {
        if (page > 0) {
            page--;
            doSelectPage();
        }
    }

    /**
     * Moves forward while page is below circles.size() - 1. With six circles that stops at 5: from
     * 4 a swipe goes to 5, and a further swipe is ignored.
     */
    public void onSwipeLeft() {
        if (page < circles.size() - 1) {
            page++;
            doSelectPage();
        }
    }

    /**
     * Receives the haj response on the main thread. Only code 200 is bound, on the page shown now
     * (the user may have paged on while it loaded); any other code just stops the spinner. The
     * response holds one entry per haj slider: index 0 for SINGLE_HAJ, 1 for KORAN_HAJ and 2 for
     * ENJOY_HAJ. An OMRA slider takes nothing from it. If the list has too few entries for the
     * needed index, get throws inside the try and data keeps its old value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HajResponse event) {

        try {
            progressBar.stop();
            if (event.getCode() == 200) {
                switch (sliderType) {
                    case SINGLE_HAJ:
                        // The chosen entry's getSteps list becomes data, so each element of data
                        // is one page of this slider, with its own name and step groups.
                        data = event.getData().get(0).getSteps();
                        // doSelectPage runs again now that data is set, so the page on screen is
                        // rebound from the new list rather than left blank.
                        doSelectPage();
                        break;
                    case KORAN_HAJ:
                        data = event.getData().get(1).getSteps();
                        doSelectPage();
                        break;
                    case ENJOY_HAJ:
                        data = event.getData().get(2).getSteps();
                        doSelectPage();
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives the umrah response on the main thread and stops the spinner for any code. Only for
     * code 200 does it store the whole data list, and it then binds through bindOmraData directly
     * rather than through doSelectPage, so the circles keep the state they had when the fetch
     * began. Any exception is printed and the view stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UmrahResponse event) {

        try {
            progressBar.stop();
            if (event.getCode() == 200) {
                data = event.getData();
                bindOmraData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the omra layout whatever page is current. It hides the footer, takes the sub header
     * from entry 0 and always starts the holder at index 0. The screen title is set by
     * doSelectPage before it calls this, not here.
     */
    public void bindOmraData() {
        try {
            footerView.setVisibility(View.GONE);
            // An empty list throws here, before anything is inflated, and the catch leaves the
            // container as it was.
            subHeaderTextView.setText(data.get(0).getName());
            dataView.removeAllViews();
            // Inflated with no parent, so the view has no layout params until it is added.
            View omraView = getLayoutInflater().inflate(R.layout.omra_view, null);
            // Added before its params are read: addView gives the view the container's default
            // params, and getLayoutParams would return null before this.
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            // Only the width is stretched; the height keeps the default that addView assigned.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            // The holder gets the full data list and a start index, and here the index is 0 on
            // every page. The holder is started before bodyView is revealed and before this
            // fragment is registered as its listener.
            viewHolderInterface = new OmraViewHolder(omraView, data, 0);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 0 of the SINGLE_HAJ slider. It shows the footer, sets the title from key a158 and the
     * sub header from the current entry, then fills dataView with haj_single_1_view driven by an
     * OmraViewHolder at index 0. As in bindOmraData, only the width is stretched.
     */
    public void bindSingleHaj1Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a158"));
            // data.get(page) throws when the list has fewer than page + 1 entries. For example,
            // four entries and page 5 give an IndexOutOfBoundsException; the catch prints it, and
            // dataView stays empty because doSelectPage already cleared it.
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_1_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            // The same holder class the omra screen uses, with the same start index 0, drives this
            // first single haj page.
            viewHolderInterface = new OmraViewHolder(omraView, data, 0);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 1 of SINGLE_HAJ: haj_single_2_view with a SingleHaj2ViewHolder at index 1. Unlike page
     * 0, both width and height are stretched to fill dataView.
     */
    public void bindSingleHaj2Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a158"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_2_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Height is stretched too, so this page takes the full height of dataView instead of
            // the default height that addView assigned.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj2ViewHolder(omraView, data, 1);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 2 of SINGLE_HAJ: haj_single_3_view with a SingleHaj3ViewHolder at index 2, filling both
     * dimensions. The KORAN_HAJ and ENJOY_HAJ sliders use the same layout and holder on their page
     * 2.
     */
    public void bindSingleHaj3Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a158"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_3_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj3ViewHolder(omraView, data, 2);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 3 of SINGLE_HAJ: haj_single_4_view with a SingleHaj4ViewHolder at index 3. This layout
     * and holder appear in no other bind method, while the other two haj sliders use
     * haj_koran_4_view on page 3.
     */
    public void bindSingleHaj4Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a158"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_4_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);


            viewHolderInterface = new SingleHaj4ViewHolder(omraView, data, 3);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 4 of SINGLE_HAJ: haj_single_5_view with a SingleHaj5ViewHolder at index 4, stretched in
     * both dimensions. The other two haj sliders reuse the same layout and holder on their page 4.
     */
    public void bindSingleHaj5Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a158"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_5_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj5ViewHolder(omraView, data, 4);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 5 of SINGLE_HAJ: haj_single_6_view with a SingleHaj6ViewHolder at index 5. The sub
     * header is set before the title here, the reverse of the other bind methods; both are
     * independent text updates.
     */
    public void bindSingleHaj6Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            subHeaderTextView.setText(data.get(page).getName());
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a158"));
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_6_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj6ViewHolder(omraView, data, 5);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 0 of KORAN_HAJ. It uses the same haj_single_1_view layout and OmraViewHolder at index 0
     * as SINGLE_HAJ page 0, and differs only in the title key a159 and in the entries data holds
     * for this slider.
     */
    public void bindKoranHaj1Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a159"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_1_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new OmraViewHolder(omraView, data, 0);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 1 of KORAN_HAJ, sharing haj_single_2_view and the SingleHaj2ViewHolder at index 1 with
     * SINGLE_HAJ page 1; ENJOY_HAJ page 1 does not use this pair.
     */
    public void bindKoranHaj2Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a159"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_2_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj2ViewHolder(omraView, data, 1);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 2 of KORAN_HAJ, sharing the haj_single_3_view layout and the SingleHaj3ViewHolder at
     * index 2 with the other haj sliders.
     */
    public void bindKoranHaj3Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a159"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_3_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj3ViewHolder(omraView, data, 2);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 3 of KORAN_HAJ: haj_koran_4_view with a KoranHaj4ViewHolder built from the view alone,
     * so this holder gets neither the data list nor an index. The sub header is still read from
     * data.get(page), so this page needs data too.
     */
    public void bindKoranHaj4Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a159"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_koran_4_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new KoranHaj4ViewHolder(omraView);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Page 4 of KORAN_HAJ, reusing haj_single_5_view and the SingleHaj5ViewHolder at index 4, with
     * both dimensions stretched.
     */
    public void bindKoranHaj5Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a159"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_5_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj5ViewHolder(omraView, data, 4);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 5 of KORAN_HAJ, reusing haj_single_6_view and the SingleHaj6ViewHolder at index 5 from
     * SINGLE_HAJ.
     */
    public void bindKoranHaj6Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a159"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_6_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj6ViewHolder(omraView, data, 5);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 0 of ENJOY_HAJ: title key a160, and haj_enjoy_1_view with an EnjoHaj1Holder that takes
     * only the view. As on the other page-0 screens, only the width is stretched.
     */
    public void bindEnjoyHaj1Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a160"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_enjoy_1_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new EnjoHaj1Holder(omraView);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 1 of ENJOY_HAJ uses its own haj_enjoy_2_view layout but a SingleHaj5ViewHolder at index
     * 1, so the index follows the page number rather than the 4 this holder gets on page 4.
     */
    public void bindEnjoyHaj2Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a160"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_enjoy_2_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj5ViewHolder(omraView, data, 1);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 2 of ENJOY_HAJ, reusing haj_single_3_view and the SingleHaj3ViewHolder at index 2.
     */
    public void bindEnjoyHaj3Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a160"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_3_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj3ViewHolder(omraView, data, 2);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 3 of ENJOY_HAJ shares haj_koran_4_view and the view-only KoranHaj4ViewHolder with
     * KORAN_HAJ page 3, so it takes no data or index either.
     */
    public void bindEnjoyHaj4Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a160"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_koran_4_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new KoranHaj4ViewHolder(omraView);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 4 of ENJOY_HAJ: haj_single_5_view with a SingleHaj5ViewHolder at index 4, the same pair
     * the other haj sliders use on page 4.
     */
    public void bindEnjoyHaj5Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a160"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_5_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj5ViewHolder(omraView, data, 4);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Page 5 of ENJOY_HAJ: haj_single_6_view with a SingleHaj6ViewHolder at index 5, which ends
     * the six-page set for this slider.
     */
    public void bindEnjoyHaj6Data() {
        try {
            footerView.setVisibility(View.VISIBLE);
            screenTitleTextView.setText(AppDictionary.getInstance().getWord("a160"));
            subHeaderTextView.setText(data.get(page).getName());
            dataView.removeAllViews();
            View omraView = getLayoutInflater().inflate(R.layout.haj_single_6_view, null);
            dataView.addView(omraView);
            ViewGroup.LayoutParams layoutParams = omraView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            omraView.setLayoutParams(layoutParams);
            viewHolderInterface = new SingleHaj6ViewHolder(omraView, data, 5);
            viewHolderInterface.startAnimation();
            bodyView.setVisibility(View.VISIBLE);
            viewHolderInterface.setHoldersListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Page switch called from onCreateView, both swipe handlers and the haj response handler. It
     * releases the old holder, clears the container and circles, fills the circle at page, then
     * picks the bind method by slider type and page. When data is null, it enqueues the job for
     * the slider and starts the spinner instead, and the response handler later brings control
     * back here or to bindOmraData.
     */
    public void doSelectPage() {
        // The old holder is unbound before removeAllViews, while its views are still in dataView.
        // A failure is printed and the page change goes on.
        if (viewHolderInterface != null) {
            try {
                viewHolderInterface.unbind();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // Cleared here as well as in each bind method, so the middle area stays blank while data
        // is loading.
        dataView.removeAllViews();
        // Every circle is reset to empty, then only the one at page is filled. circles.get(page)
        // has no try around it, so page must be between 0 and 5 when this runs.
        for (ImageView img : circles) {
            img.setImageResource(R.drawable.empty_circle);
        }

        circles.get(page).setImageResource(R.drawable.fill_cyrcle);
        // Each slider case sets its title before choosing a page, so the header shows the slider's
        // title even while its data is loading.
        switch (sliderType) {
            case KORAN_HAJ:
                screenTitleTextView.setText(AppDictionary.getInstance().getWord("a159"));
                switch (page) {
                    case 0:
                        try {
                            if (data != null) {
                                bindKoranHaj1Data();
                            } else {
                                // HajjJob serves all three haj sliders: the HajResponse it leads
                                // to carries one entry per slider, and onMessageEvent takes the
                                // entry that matches sliderType.
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                // Runs until either response handler stops it; the spinner is also
                                // stopped when the response code is not 200.
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            if (data != null) {
                                bindKoranHaj2Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            if (data != null) {
                                bindKoranHaj3Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            if (data != null) {
                                bindKoranHaj4Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            if (data != null) {
                                bindKoranHaj5Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            if (data != null) {
                                bindKoranHaj6Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
                break;
            case ENJOY_HAJ:
                screenTitleTextView.setText(AppDictionary.getInstance().getWord("a160"));
                switch (page) {
                    case 0:
                        try {
                            if (data != null) {
                                bindEnjoyHaj1Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            if (data != null) {
                                bindEnjoyHaj2Data();
                            } else {
                                // Each call with data still null enqueues one more HajjJob, so a
                                // page change made before the reply arrives adds another job to
                                // the queue.
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            if (data != null) {
                                bindEnjoyHaj3Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            if (data != null) {
                                bindEnjoyHaj4Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            if (data != null) {
                                bindEnjoyHaj5Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            if (data != null) {
                                bindEnjoyHaj6Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
                break;
            case SINGLE_HAJ:
                screenTitleTextView.setText(AppDictionary.getInstance().getWord("a158"));
                switch (page) {
                    case 0:
                        try {
                            if (data != null) {
                                bindSingleHaj1Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            if (data != null) {
                                bindSingleHaj2Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            if (data != null) {
                                bindSingleHaj3Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            if (data != null) {
                                bindSingleHaj4Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            if (data != null) {
                                bindSingleHaj5Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            if (data != null) {
                                bindSingleHaj6Data();
                            } else {
                                jobManager.addJobInBackground(new HajjJob(BaseActivity.getPriority()));
                                progressBar.start();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
                break;
            // OMRA does not look at page when choosing what to bind: every page goes to
            // bindOmraData, which reads entry 0, and only the sub header set after the switch
            // follows page.
            case OMRA:
                screenTitleTextView.setText(AppDictionary.getInstance().getWord("a149"));
                try {
                    if (data != null) {
                        bindOmraData();
                    } else {
                        // UmrahJob fetches the omra list, and its UmrahResponse handler binds
                        // through bindOmraData rather than coming back here.
                        jobManager.addJobInBackground(new UmrahJob(BaseActivity.getPriority()));
                        progressBar.start();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
        // The bind methods already register this fragment as the listener; this call registers it
        // again on whatever holder the field holds after the switch.
        if (viewHolderInterface != null)
            viewHolderInterface.setHoldersListener(this);
        // Overrides the sub header with the name of the entry at page. With data null, the
        // NullPointerException is caught and printed and the text stays as it was. For OMRA on
        // page 2, this replaces entry 0's name, set by bindOmraData, with entry 2's.
        try {
            subHeaderTextView.setText(data.get(page).getName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void fetchDataFromServer() {
        isConnectionWithServer = true;

    }

    /**
     * Only the prev and next ripples register this listener. Prev maps to onSwipeRight (back) and
     * next to onSwipeLeft (forward), so buttons and swipes share the same bounds on page.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.prevRippleView:
                onSwipeRight();
                break;
            case R.id.nextRippleView:
                onSwipeLeft();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Undoes what onCreateView set on the host activity by clearing its application listener and
     * showing the header again, then releases the holder and the page views before the ButterKnife
     * unbind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).setApplicationListener(null);
        ((ApplicationActivity) getActivity()).showHeader();

        try {
            if (viewHolderInterface != null)
                viewHolderInterface.unbind();
            // A view built again from the back stack then finds no released holder to unbind.
            viewHolderInterface = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The container is emptied before unbinder.unbind, because unbinding clears the bound view
        // fields and dataView could not be reached after that.
        try {
            dataView.removeAllViews();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        unbinder.unbind();
    }






    public SliderType getSliderType() {
        return sliderType;
    }

    /**
     * Must be called before the view is created, because doSelectPage switches on this value;
     * newInstance calls it right after attaching the empty arguments bundle.
     */
    public void setSliderType(SliderType sliderType) {
        this.sliderType = sliderType;
    }


    /**
     * Callback from the holder that a bind method registered. It opens the detail screen through
     * the host activity with the current page's steps, pos and the current sub header text. data
     * is not null for any holder bound here, because each bind method reads data.get(page) before
     * it creates its holder.
     */
    @Override
    public void onItemClick(int pos) {
        // Flatten the step groups of the current page into a single list
        List<HajResponseDataSteps> items = new ArrayList<HajResponseDataSteps>();

        // Each element of the page's getSteps() is itself a List of HajResponseDataSteps. Groups of
        // 3 and 2 steps give a flat list of 5 items, indexed 0 to 4, and that list is passed along
        // with pos.
        for (int i = 0; i < data.get(page).getSteps().size(); i++) {
            // Order is kept: groups are taken in list order, and the steps of each group in order.
            // A step's flat index is therefore the number of steps in earlier groups plus its
            // place in its own group; with groups of 3 and 2, the first step of the second group
            // is index 3.
            List<HajResponseDataSteps> value = data.get(page).getSteps().get(i);
            for (HajResponseDataSteps hajResponseDataSteps : value) {
                items.add(hajResponseDataSteps);
            }
        }
        ((ApplicationActivity) getActivity()).openDaysDetailsFragment(items, pos, subHeaderTextView.getText().toString());
        switch (sliderType) {
            case KORAN_HAJ:
                break;
            case ENJOY_HAJ:
                break;
            case OMRA:
                break;
            case SINGLE_HAJ:
                break;
        }
    }
}
