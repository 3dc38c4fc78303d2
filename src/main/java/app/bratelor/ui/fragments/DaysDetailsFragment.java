/*
 * Shows the steps of a list one at a time: a row of dots marks the current step, with a title, a
 * cover image and a text area that switches between up to three texts of that step. newInstance
 * stores the list, a 1-based start position and a subtitle in both fields and the arguments
 * Bundle. onCreate refills the fields from that Bundle when they are missing. onCreateView binds
 * views, builds one dot per step, wires buttons and swipes, then draws the first page. The field
 * page holds the 0-based index that swipes, buttons and doSelectPage all read and move, and text
 * size is kept as a fraction of screen width.
 */
package app.bratelor.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppDictionary;
import app.bratelor.models.umrah.HajResponseDataSteps;
import app.bratelor.tools.SlideAnimationUtil;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.views.OnSwipeTouchListener;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The one onComplete override serves the three tab buttons and the previous and next buttons; the
 * back, larger-text and smaller-text buttons get their own anonymous listeners.
 */
public class DaysDetailsFragment extends Fragment implements  RippleView.OnRippleCompleteListener
{
    public static final String ARG_SEARCH = "search";
    private static final String ARG_STEPS = "steps";
    private static final String ARG_POS = "pos";
    private static final String ARG_TITLE = "title";

    /**
     * Filled by DaysDetailsFragment_MembersInjector.injectMembers from its provider.
     */
    @Inject
    JobManager jobManager;


    Unbinder unbinder;

    @BindView(R.id.backRippleView)
    RippleView backRippleView;

    @BindView(R.id.circlesView)
    PercentLinearLayout circlesView;

    @BindView(R.id.prevRippleView)
    RippleView prevRippleView;

    @BindView(R.id.nextRippleView)
    RippleView nextRippleView;

    @BindView(R.id.dataView)
    PercentRelativeLayout dataView;

    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;

    @BindView(R.id.subHeaderTextView)
    TextView subHeaderTextView;

    DisplayMetrics displayMetrics;
    @BindView(R.id.footerView)
    PercentLinearLayout footerView;

    @BindView(R.id.descriptionRippleView)
    RippleView descriptionRippleView;

    @BindView(R.id.maxRippleView)
    RippleView maxRippleView;


    @BindView(R.id.minRippleView)
    RippleView minRippleView;

    @BindView(R.id.mistakesRippleView)
    RippleView mistakesRippleView;

    @BindView(R.id.mistakesPressedState)
    ImageView mistakesPressedState;

    @BindView(R.id.invocationPressedState)
    ImageView invocationPressedState;

    @BindView(R.id.descriptionPressedState)
    ImageView descriptionPressedState;

    @BindView(R.id.invocationRippleView)
    RippleView invocationRippleView;


    @BindView(R.id.headerImageView)
    ImageView headerImageView;


    @BindView(R.id.progressBar)
    RotateLoading progressBar;


    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.mistakesTextView)
    TextView mistakesTextView;

    @BindView(R.id.invocationTextView)
    TextView invocationTextView;

    @BindView(R.id.textView)
    TextView textView;

    /**
     * Set to true only by fetchDataFromServer.
     */
    boolean isConnectionWithServer;

    /**
     * Holds one dot per step, in the same order as steps, rebuilt on every onCreateView; its size
     * is the upper bound for page in onSwipeLeft.
     */
    List<ImageView> circles = new ArrayList<>();
    String result = "";
    /**
     * The starting value 5 is replaced by pos - 1 in onCreateView before any read.
     */
    int page = 5;
    private String title;




    /**
     * 1-based: pos 3 first shows steps.get(2).
     */
    private int pos;

    private List<HajResponseDataSteps> steps;

    public DaysDetailsFragment() {
    }

    /**
     * pos must lie from 1 to steps.size(), because onCreateView uses pos - 1 as an index into both
     * circles and steps.
     */
    public static DaysDetailsFragment newInstance(List<HajResponseDataSteps> steps , int pos  ,String title) {
        DaysDetailsFragment fragment = new DaysDetailsFragment();
        // The Bundle keeps steps (as JSON), pos and title, so that onCreate can fill the fields
        // again when the system rebuilds the fragment. ARG_SEARCH is never found in it.
        Bundle args = new Bundle();
        // Setting the fields directly leaves steps non-null, so onCreate skips parsing the JSON
        // for a fragment made here.
        fragment.setPos(pos);
        fragment.setTitle(title);

        fragment.setSteps(steps);
        args.putString(ARG_STEPS, new Gson().toJson(steps));
        args.putInt(ARG_POS, pos);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * unCheckAll runs first and hides all three markers; the mistakes marker is then shown even
     * when setting the text failed.
     */
    public void onMistakesPressed() {
        unCheckAll();
        try
        {
            // A null text or a page out of range ends in the catch and leaves the previous text on
            // screen.
            textView.setText(Html.fromHtml(steps.get(page).getMistakes()));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        mistakesPressedState.setVisibility(View.VISIBLE);
    }

    /**
     * Same as onMistakesPressed but with the invocation text; failures are ignored without a
     * trace.
     */
    public void onInvocationPressed() {
        unCheckAll();
        try
        {
            textView.setText(Html.fromHtml(steps.get(page).getInvocation()));
        }
        catch (Exception ex)
        {

        }
        invocationPressedState.setVisibility(View.VISIBLE);
    }

    public void onDescriptionPressed() {
        unCheckAll();
        try
        {
            textView.setText(Html.fromHtml(steps.get(page).getDescription()));
        }
        catch (Exception ex)
        {

        }
        descriptionPressedState.setVisibility(View.VISIBLE);
    }


    /**
     * The line-count check is posted, so it runs after the calling handler has set the new text
     * and the view has laid it out; called directly, it would measure the old text.
     */
    public void unCheckAll()
    {
        descriptionPressedState.setVisibility(View.GONE);
        mistakesPressedState.setVisibility(View.GONE);
        invocationPressedState.setVisibility(View.GONE);

        textView.post(new Runnable() {
            @Override
            public void run() {
                try
                {
                    // Texts of 15 or more lines get a bounce; every text is scrolled back to the
                    // top, since ScrollingMovementMethod keeps the earlier offset.
                    if (textView.getLineCount()>=15)
                    {
                        ViewAnimator
                                .animate(textView)
                                .bounce()
                                .start();
                    }
                    textView.scrollTo(0,0);

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            if (bundle.containsKey(ARG_SEARCH))
            {

            }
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


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // A fragment rebuilt by the system (rotation, process restore) comes through the empty
        // constructor, with only its arguments.
        if (steps == null && getArguments() != null) {
            // Gson needs the TypeToken subclass to learn the element type; with a raw List type it
            // would build maps instead of HajResponseDataSteps objects.
            steps = new Gson().fromJson(getArguments().getString(ARG_STEPS), new TypeToken<List<HajResponseDataSteps>>() {}.getType());
            pos = getArguments().getInt(ARG_POS);
            title = getArguments().getString(ARG_TITLE);
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.days_details_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        displayMetrics = getResources().getDisplayMetrics();


        // Lets textView scroll its own content; unCheckAll resets that scroll with scrollTo.
        textView.setMovementMethod(new ScrollingMovementMethod());



        nextRippleView.setOnRippleCompleteListener(this);
        prevRippleView.setOnRippleCompleteListener(this);

        // scaled must be set before this setTextSize call and before either size button divides by
        // it.
        scaled =  displayMetrics.scaledDensity;
        page = pos-1;
        // Size in sp = widthPixels × factor / scaledDensity, and sp × scaledDensity = pixels, so
        // the pixel height is widthPixels × factor: on a 1080 px wide screen, 1080 × 0.04583333 ≈
        // 49.5 px whatever the density or font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * ( textSizeFactor / scaled)));


        invocationTextView.setText(AppDictionary.getInstance().getWord("a183"));
        mistakesTextView.setText(AppDictionary.getInstance().getWord("a182"));
        descriptionTextView.setText(AppDictionary.getInstance().getWord("a181"));



        maxRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Each tap adds 1080 × 0.00208333 ≈ 2.25 px of text height on a 1080 px wide
                // screen.
                textSizeFactor = textSizeFactor + 0.00208333;

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * ( textSizeFactor / scaled)));
            }
        });

        minRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Mirrors the increase, down to half the starting factor so the text stays readable.
                textSizeFactor = Math.max(textSizeFactor - 0.00208333, 0.04583333 / 2);

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * ( textSizeFactor / scaled)));
            }
        });
        invocationRippleView.setOnRippleCompleteListener(this);
        descriptionRippleView.setOnRippleCompleteListener(this);
        mistakesRippleView.setOnRippleCompleteListener(this);

        // Clears dots left from an earlier inflate, in the layout and in the list, before adding
        // one per step.
        circlesView.removeAllViews();
        circles.clear();
        for (int i = 0 ; i < steps.size() ; i++)
        {
            // Inflated without a parent, so addView gives each dot the default layout params of
            // circlesView.
            View circlesItemView  = getLayoutInflater().inflate(R.layout.image_circle_view,null);
            ImageView imageView = (ImageView) circlesItemView.findViewById(R.id.imageView);
            circles.add(imageView);
            circlesView.addView(circlesItemView);
        }

        // Swipes on the root view: a right swipe goes to the previous step, a left swipe to the
        // next; vertical swipes do nothing.
        view.setOnTouchListener(new OnSwipeTouchListener(getActivity())
        {
            public void onSwipeTop()
            {

            }
            public void onSwipeRight()
            {
                DaysDetailsFragment.this.onSwipeRight();
            }
            public void onSwipeLeft()
            {
                DaysDetailsFragment.this.onSwipeLeft();
            }
            public void onSwipeBottom()
            {

            }

        });

        backRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                getActivity().onBackPressed();
            }
        });
        ((ApplicationActivity) getActivity()).hiddenHeader();
        ((ApplicationActivity) getActivity()).hiddenNavigationView();

        // Must come after the dot loop, since doSelectPage indexes circles.get(page).
        doSelectPage();
        return view;
    }


    /**
     * Moves to the previous step and stops at index 0; the slide plays after the content has
     * already been replaced.
     */
    public void onSwipeRight()
    {

        if (page > 0)
        {
            page--;
            doSelectPage();
            SlideAnimationUtil.slideOutToRight(getContext(),textView);
        }
    }

    public void onSwipeLeft()
    {
        // circles.size() equals steps.size(), so page stops at the last step.
        if (page < circles.size() - 1)
        {
            page++;
            doSelectPage();
            SlideAnimationUtil.slideOutToLeft(getContext(),textView);
        }
    }

    /**
     * A field of the fragment rather than the view, so a size chosen with the buttons survives a
     * new onCreateView on the same instance.
     */
    double textSizeFactor = 0.04583333;
    float scaled;

    /**
     * Redraws everything for the current page: dots, titles, the visible tabs with their text, and
     * the cover image.
     */
    public void doSelectPage()
    {
        for (ImageView imageView : circles)
        {
            imageView.setImageResource(R.drawable.empty_circle);
        }
        // A page outside 0 to size - 1 throws here, outside any try.
        circles.get(page).setImageResource(R.drawable.fill_cyrcle);

        screenTitleTextView.setText(steps.get(page).getTitle());
        try
        {
           subHeaderTextView.setText(title);
        }
        catch (Exception ex)
        {

        }

        // All tabs are hidden first, then each tab with non-empty text is shown and pressed; each
        // press replaces textView's text, so the last one wins: description, else mistakes, else
        // invocation.
        invocationRippleView.setVisibility(View.GONE);
        mistakesRippleView.setVisibility(View.GONE);
        descriptionRippleView.setVisibility(View.GONE);
        try
        {

            if (steps.get(page).getInvocation() != null && steps.get(page).getInvocation().length() > 0)
            {

                invocationRippleView.setVisibility(View.VISIBLE);
                onInvocationPressed();
            }
            if (steps.get(page).getMistakes() != null && steps.get(page).getMistakes().length() > 0)
            {

                mistakesRippleView.setVisibility(View.VISIBLE);
                onMistakesPressed();
            }
            if (steps.get(page).getDescription() != null && steps.get(page).getDescription().length() > 0)
            {
                descriptionRippleView.setVisibility(View.VISIBLE);
                onDescriptionPressed();
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        try
        {
            // The image stays hidden and the spinner runs until Glide delivers the bitmap; a null
            // anywhere in the getCover chain is caught below and the image stays hidden.
            headerImageView.setVisibility(View.GONE);
            progressBar.start();
            // Glide.with(getActivity()) ties the request to the activity's lifecycle;
            // DiskCacheStrategy.ALL caches both the source and the resized result.
            Glide.with(getActivity())
                    .load(steps.get(page).getCover().getConversions().getLarge().getUrl())
                    .asBitmap()
                    .placeholder(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation)
                        {
                            // The bitmap can arrive after onDestroyView has set the views to null;
                            // the resulting exception is caught here.
                            try
                            {
                                progressBar.stop();
                                headerImageView.setImageBitmap(bitmap);
                                headerImageView.setVisibility(View.VISIBLE);
                            }
                            catch (Exception ex)
                            {

                            }
                        }


                    });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }


    }





    /**
     * Only sets the flag; it makes no request.
     */
    public void fetchDataFromServer() {
        isConnectionWithServer = true;
    }



    /**
     * Routed by view id: prev calls onSwipeRight (previous step) and next calls onSwipeLeft (next
     * step).
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId())
        {
            case R.id.descriptionRippleView:
                onDescriptionPressed();
                break;
            case R.id.mistakesRippleView:
                onMistakesPressed();
                break;
            case R.id.invocationRippleView:
                onInvocationPressed();
                break;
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
     * unbind comes last because the step before it still reads the bound field dataView.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();
        ((ApplicationActivity) getActivity()).setApplicationListener(null);

        try
        {
            dataView.removeAllViews();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }


        unbinder.unbind();
    }

    public List<HajResponseDataSteps> getSteps() {
        return steps;
    }

    /**
     * A non-null list set before onCreate makes onCreate skip restoring from the arguments.
     */
    public void setSteps(List<HajResponseDataSteps> steps) {
        this.steps = steps;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
