/*
 * Shows a list of three haj types and opens the days screen for the type the user taps.
 * onCreateView inflates the layout and binds the views with ButterKnife. It then changes the host
 * ApplicationActivity's chrome: the navigation view is hidden, the back ripple is shown, the nav
 * ripple is hidden, and the header image and screen title are set. The list entries are dictionary
 * words, and onItemClick maps a tapped word back to a SliderType by comparing it with the same
 * dictionary lookups. onDestroyView puts the two ripples back before it releases the bindings, and
 * onComplete returns to the home screen.
 */
package app.bratelor.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.SliderType;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.adapters.HajTypesAdapter;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HajTypesFragment extends Fragment implements
        RippleView.OnRippleCompleteListener, HajTypesAdapter.AdapterListener {
    /**
     * Holds the binding made in onCreateView. onDestroyView releases it, and after that the bound
     * view fields must not be touched.
     */
    Unbinder unbinder;
    // region views ---------------------------------------------------------------------------------
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.hajTypeTextView)
    TextView hajTypeTextView;
    @BindView(R.id.hajTypeHeaderView)
    PercentRelativeLayout hajTypeHeaderView;
    // endregion ------------------------------------------------------------------------------------
    @Inject
    JobManager jobManager;

    public HajTypesFragment() {

    }

    /**
     * Attaches an empty argument bundle, and nothing in this fragment reads it back.
     */
    public static HajTypesFragment newInstance() {
        HajTypesFragment fragment = new HajTypesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the events_fragment layout; the haj-specific header inside it is made visible
        // further down.
        View rootView = inflater.inflate(R.layout.events_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.haj_types_header);
        hajTypeTextView.setText(AppDictionary.getInstance().getWord("a157"));
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a148"));
        // The order of entries only sets display order, because onItemClick identifies a tapped
        // item by its text and not its position.
        List<String> data = new ArrayList<>();
        data.add(AppDictionary.getInstance().getWord("a158"));
        data.add(AppDictionary.getInstance().getWord("a159"));
        data.add(AppDictionary.getInstance().getWord("a160"));
        // The header view is switched on here explicitly, so the shared layout shows it on this
        // screen.
        hajTypeHeaderView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new HajTypesAdapter(this, data));
        return rootView;
    }


    /**
     * Every ripple that reports to this listener sends the user back to the home screen, whatever
     * its id.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {

        }
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Reverses the ripple changes from onCreateView: the back ripple is hidden again and the
        // nav ripple shown.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);

        unbinder.unbind();
    }

    @Override
    public void onItemClick(String item) {
        // Items are matched by string equality against fresh dictionary lookups. Any item equal to
        // neither the a158 nor the a159 word, including the third entry a160, falls through to
        // ENJOY_HAJ.
        if (item.equals(AppDictionary.getInstance().getWord("a158"))) {
            ((ApplicationActivity) getActivity()).openDaysFragment(SliderType.SINGLE_HAJ);

        } else if (item.equals(AppDictionary.getInstance().getWord("a159"))) {
            ((ApplicationActivity) getActivity()).openDaysFragment(SliderType.KORAN_HAJ);

        } else {
            ((ApplicationActivity) getActivity()).openDaysFragment(SliderType.ENJOY_HAJ);

        }
    }
}
