/*
 * Shows one health entry: its title in a header and its HTML body in a self-scrolling TextView. It
 * also has two ripple buttons that enlarge or shrink the body text. The entry and the screen title
 * travel in the arguments bundle and are read back in onCreate. The button handlers size the text
 * from the screen width, the current textSizeFactor and the font scale. While the view exists, the
 * host activity's back button replaces its navigation button.
 */
package app.bratelor.ui.fragments.health;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.models.health.HealthResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Inject;

public class HealthDetailsFragment
        extends Fragment
        implements RippleView.OnRippleCompleteListener {

    private HealthResponseData data;
    private String title;
    @BindView(R.id.headerTextView)
    TextView headerTextView;
    @BindView(R.id.textView)
    TextView textView;
    Unbinder unbinder;
    @BindView(R.id.controlView)
    CardView controlView;

    @BindView(R.id.minRippleView)
    RippleView minRippleView;
    @BindView(R.id.maxRippleView)
    RippleView maxRippleView;
    DisplayMetrics displayMetrics;
    /**
     * Fraction of screen width used as text size, divided by scaled. For example, at a width of
     * 1080 px and a scaled value of 3.0, the size is 1080 × 0.04583333 / 3 ≈ 16.5 sp, and each
     * press changes it by about 0.75 sp.
     */
    double textSizeFactor = 0.04583333;
    /**
     * The display's scaledDensity, with any value below 1 replaced by 0.875.
     */
    float scaled;

    @Inject
    JobManager jobManager;


    public static HealthDetailsFragment newInstance(HealthResponseData data, String title) {
        HealthDetailsFragment fragment = new HealthDetailsFragment();
        fragment.setItem(data);
        fragment.setTitle(title);
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the values set by newInstance with the copies from the bundle, which also
        // survive recreation.
        data = (HealthResponseData) getArguments().getSerializable("data");
        title = getArguments().getString("title");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.health_details_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        displayMetrics = getResources().getDisplayMetrics();

        // Lets the TextView scroll its own content without a surrounding scroll container.
        textView.setMovementMethod(new ScrollingMovementMethod());

        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.testc);
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(title);

        // Title and body are set in separate try blocks, so a failure on one does not stop the
        // other. For example, a null data fails both and only prints two traces.
        try {
            headerTextView.setText(data.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Html.fromHtml turns the markup in the entry's text into styled text.
            textView.setText(Html.fromHtml(data.getText()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        scaled = displayMetrics.scaledDensity;
        // For example, a scaledDensity of 0.75 becomes 0.875. This gives a larger divisor and so
        // slightly smaller text than the raw value would.
        if (scaled < 1) {
            scaled = 0.875f;
        }

        maxRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // No upper limit is applied. Pressing down stops at half the starting factor.
                textSizeFactor = textSizeFactor + 0.00208333;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((float) (displayMetrics.widthPixels * (textSizeFactor / scaled))));
            }
        });

        minRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The floor is half the starting factor, 0.022916665, which gives about 8.25 sp at
                // 1080 px and a scaled value of 3.0.
                textSizeFactor = Math.max(textSizeFactor - 0.00208333, 0.04583333 / 2);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((float) (displayMetrics.widthPixels * (textSizeFactor / scaled))));
            }
        });


        return view;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // The id is read, but this listener does nothing with it.
        int id = rippleView.getId();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Restores the back and navigation buttons changed in onCreateView.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);

        unbinder.unbind();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Used only by newInstance, and its value is replaced in onCreate by the bundle copy.
     */
    public void setItem(HealthResponseData data) {
        this.data = data;
    }
}
