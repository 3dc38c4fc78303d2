/*
 * Shows one hadith at a time from a list, with its text and an optional narrator line in two
 * colours. The user steps through the list by swiping horizontally or tapping the previous and
 * next ripple views, and changes the text size with two more ripple views. newInstance puts the
 * list and the starting item in the arguments Bundle. onCreateView finds the item's position by id
 * and stores it in index. Every navigation path moves index by one inside the list bounds, then
 * redraws the text and the activity's screen title.
 */
package app.bratelor.ui.fragments.hadiths;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.models.hadiths.HadithsResponseData;
import app.bratelor.tools.SlideAnimationUtil;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment itself listens only to the previous and next ripple views; the two size ripple
 * views get their own anonymous listeners in onCreateView.
 */
public class HadithDetailsFragment extends Fragment implements RippleView.OnRippleCompleteListener {

    @Inject
    JobManager jobManager;


    /**
     * Holds the text of the hadith on screen, followed by its narrator line; it scrolls through
     * the ScrollingMovementMethod set in onCreateView.
     */
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.prevRippleView)
    RippleView prevRippleView;
    @BindView(R.id.nextRippleView)
    RippleView nextRippleView;
    @BindView(R.id.maxRippleView)
    RippleView maxRippleView;
    @BindView(R.id.minRippleView)
    RippleView minRippleView;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * relies on onCreateView having run first.
     */
    Unbinder unbinder;
    /**
     * The hadith to show first; the initial text and title come from it, and its id locates index.
     */
    private HadithsResponseData item;
    private List<HadithsResponseData> data;
    /**
     * Position in data of the hadith on screen. Every step keeps it within 0..data.size()-1. It is
     * left unchanged when no entry's id matches item.
     */
    int index = 0;

    /**
     * data and item are stored in fields and in the arguments Bundle, from which onCreate reads
     * them again when the system recreates the fragment. onCreateView dereferences both.
     */
    public static HadithDetailsFragment newInstance(List<HadithsResponseData> data,HadithsResponseData item) {
        HadithDetailsFragment fragment = new HadithDetailsFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value, and the
        // List interface is not declared as one.
        args.putSerializable("data", new ArrayList<>(data));
        args.putSerializable("item", item);
        // onCreate overwrites both fields from the arguments, so these direct setters only matter
        // until onCreate runs.
        fragment.setData(data);
        fragment.setItem(item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast that relies on newInstance having stored a list of HadithsResponseData
        // under "data".
        data = (List<HadithsResponseData>) getArguments().getSerializable("data");
        item = (HadithsResponseData) getArguments().getSerializable("item");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hadith_details_fragment, container, false);
        // Binding must come before any use of textView or the ripple views below.
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity)getActivity()).hiddenNavigationView();
        ((ApplicationActivity)getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity)getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity)getActivity()).setHeaderImage(R.drawable.hadith_header);
        // Kept in a field because the size listeners read widthPixels long after this method
        // returns.
        displayMetrics = getResources().getDisplayMetrics();
        textView.setMovementMethod(new ScrollingMovementMethod());
        nextRippleView.setOnRippleCompleteListener(this);
        prevRippleView.setOnRippleCompleteListener(this);
        // scaledDensity is pixels per sp. The size listeners divide by it so that setTextSize in
        // SP, which multiplies by it again, gives about widthPixels * textSizeFactor pixels.
        scaled= displayMetrics.scaledDensity;
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(item.getTitle());
        // Linear search by id in which the first match wins. Example: ids [4, 7, 9] with item id 7
        // gives index 1.
        for (int i=0;i<data.size();i++){
            if (data.get(i).getId() == item.getId()){
                index = i;
                break;
            }
        }
        // Swiping left shows the next hadith, swiping right the previous one.
        final GestureDetector gesture = new GestureDetector(getActivity(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Returning true from onDown lets the detector keep tracking the gesture
                        // so that onFling can fire.
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        try {
                            // A fling that moves more than 250 px vertically counts as a vertical
                            // move and changes nothing.
                            if (Math.abs(e1.getY() - e2.getY()) > 250)
                                return false;

                            // The finger moved left by more than 120 px at over 200 px/s. Example:
                            // from x 600 to x 400 at -800 px/s gives 200 > 120 and 800 > 200, so
                            // the next hadith is shown.
                            if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {

                                // On the last item the fling does nothing, which keeps index in
                                // range.
                                if (index < data.size()-1){
                                    index = index + 1;
                                    try {
                                        // Renders the text as one colour span. A newline plus the
                                        // narrator follows in a second colour span, only when the
                                        // narrator is non-null and non-empty.
                                        Spannable spannable1 = new SpannableString(data.get(index).getText());
                                        spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#1a303b")), 0, spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        textView.setText(spannable1);
                                        if (data.get(index).getNarrator() != null && data.get(index).getNarrator().length() > 0){
                                            Spannable spannable2 = new SpannableString("\n" + data.get(index).getNarrator());
                                            spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#6bbaa6")), 0, spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            textView.append(spannable2);
                                        }
                                    } catch (Exception e) {
                                        // A rendering failure is printed, but index has already
                                        // moved and the title update and animation still run.
                                        e.printStackTrace();
                                    }
                                    try {
                                        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(data.get(index).getTitle());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The next direction uses slideOutToRight here and in
                                    // onComplete, so swipes and button taps animate alike.
                                    SlideAnimationUtil.slideOutToRight(getContext(),textView);
                                }
                            } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                                // On the first item the fling does nothing.
                                if (index > 0){
                                    index = index - 1;
                                    try {
                                        Spannable spannable1 = new SpannableString(data.get(index).getText());
                                        spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#1a303b")), 0, spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        textView.setText(spannable1);
                                        if (data.get(index).getNarrator() != null && data.get(index).getNarrator().length() > 0){
                                            Spannable spannable2 = new SpannableString("\n" + data.get(index).getNarrator());
                                            spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#6bbaa6")), 0, spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            textView.append(spannable2);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(data.get(index).getTitle());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    SlideAnimationUtil.slideOutToLeft(getContext(),textView);
                                }
                            }
                        } catch (Exception e) {
                            // Any other exception in the fling handling is printed and swallowed.
                            e.printStackTrace();
                        }
                        // Returns SimpleOnGestureListener's default result, which is false, even
                        // when the hadith changed.
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }

                });

        // Touches on the root view go to the detector. Because onDown returns true, the view
        // consumes the whole touch stream.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gesture.onTouchEvent(event);
            }
        });
        // The first screen renders item itself rather than data.get(index), so it still shows when
        // no id matched.
        Spannable spannable1 = new SpannableString(item.getText());
        spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#1a303b")), 0, spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable1);
        if (item.getNarrator() != null && item.getNarrator().length() > 0){
            Spannable spannable2 = new SpannableString("\n" + item.getNarrator());
            spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#6bbaa6")), 0, spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spannable2);
        }
        // Densities under 1 are raised to 0.875 before either size listener divides by scaled.
        // Example: a scaledDensity of 0.75 becomes 0.875.
        if (scaled < 1){
            scaled = (float) 0.875;
        }
        maxRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Each tap adds a fixed step, and size in sp = widthPixels * textSizeFactor /
                // scaled. Example: 1080 px wide with scaled 2.0 gives 1080 * 0.04583333 / 2 ≈
                // 24.75 sp, and one tap up gives 1080 * 0.04791666 / 2 ≈ 25.9 sp.
                textSizeFactor = textSizeFactor + 0.00208333;
                // The factor has no upper bound, so each tap keeps growing the text.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));
            }
        });
        minRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The factor goes down to half its starting value, so the text stays readable.
                textSizeFactor = Math.max(textSizeFactor - 0.00208333, 0.04583333 / 2);
                // At the floor of 0.022916665, a 1080 px wide screen with scaled 2.0 gives 1080 *
                // 0.022916665 / 2 ≈ 12.4 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));
            }
        });
        return view;
    }

    /**
     * Set in onCreateView and read only inside the size listeners.
     */
    DisplayMetrics displayMetrics;
    float scaled;
    /**
     * Fraction of the screen width used as the text size in pixels. It lives in the fragment
     * rather than the view, so a recreated view continues from the last value.
     */
    double  textSizeFactor = 0.04583333;

    /**
     * Only the previous and next ids are handled; a completed ripple with any other id does
     * nothing.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()){
            case R.id.prevRippleView:
                // Same lower bound as a right swipe, so tapping previous on the first item does
                // nothing.
                if (index > 0){
                    index = index - 1;
                    try {
                        Spannable spannable1 = new SpannableString(data.get(index).getText());
                        spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#1a303b")), 0, spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannable1);
                        if (data.get(index).getNarrator() != null && data.get(index).getNarrator().length() > 0){
                            Spannable spannable2 = new SpannableString("\n" + data.get(index).getNarrator());
                            spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#6bbaa6")), 0, spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.append(spannable2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(data.get(index).getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The previous direction uses slideOutToLeft, as the right swipe does.
                    SlideAnimationUtil.slideOutToLeft(getContext(),textView);
                }
                break;
            case R.id.nextRippleView:
                // Same upper bound as a left swipe, so tapping next on the last item does nothing.
                if (index < data.size()-1){
                    index = index + 1;
                    try {
                        Spannable spannable1 = new SpannableString(data.get(index).getText());
                        spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#1a303b")), 0, spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannable1);
                        if (data.get(index).getNarrator() != null && data.get(index).getNarrator().length() > 0){
                            Spannable spannable2 = new SpannableString("\n" + data.get(index).getNarrator());
                            spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#6bbaa6")), 0, spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.append(spannable2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(data.get(index).getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SlideAnimationUtil.slideOutToRight(getContext(),textView);

                }
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Shows the activity's nav ripple view again and hides the back one, then clears the
        // ButterKnife bindings.
        super.onDestroyView();
        ((ApplicationActivity)getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity)getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        unbinder.unbind();
    }

    @OnClick(R.id.textView)
    public void onViewClicked() {

    }

    public HadithsResponseData getItem() {
        return item;
    }

    /**
     * Changes only the field; onCreate reloads item from the arguments Bundle, which this setter
     * does not touch.
     */
    public void setItem(HadithsResponseData item) {
        this.item = item;
    }

    public List<HadithsResponseData> getData() {
        return data;
    }

    /**
     * Changes only the field; the arguments Bundle keeps the list given to newInstance.
     */
    public void setData(List<HadithsResponseData> data) {
        this.data = data;
    }
}
