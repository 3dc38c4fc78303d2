/*
 * Runs a seven-lap counter with two separate counts, counter while isTawaf is true and
 * minskCounter otherwise, switched by the right/next and left/prev buttons. Plus and minus keep
 * the active count in 0 to 7; each change turns a dial 45 degrees a lap, tints eight circles and,
 * via bindData, shows that lap's texts from the mode's list in TawaffTripsResponse. Two jobs
 * queued in onCreateView answer through the @Subscribe handlers, and the basics answer gates
 * bindData. One shared MediaPlayer loops a lap's audio and is dropped on any lap or mode change.
 */
package app.bratelor.ui.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.BasicJob;
import app.bratelor.jobs.TripsTawaffJob;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.models.tawaffTrips.TawaffTripsResponse;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the ripple listener for the sound button, whose taps land in onComplete below. It also
 * registers itself with the activity as ApplicationListener in onCreateView, and clears that
 * registration in onDestroyView and in onBackPressed before leaving.
 */
public class MotaoefFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, ApplicationActivity.ApplicationListener {

    /**
     * Attaches an empty Bundle, so nothing is passed in; every count and response starts fresh and
     * is filled later by the jobs and the taps.
     */
    public static MotaoefFragment newInstance() {
        MotaoefFragment fragment = new MotaoefFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rootView)
    PercentRelativeLayout rootView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.manskTextView)
    TextView manskTextView;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;
    /**
     * Filled by the component injection in onCreate, which runs before onCreateView queues the two
     * jobs on it.
     */
    @Inject
    JobManager jobManager;
    @BindView(R.id.rotateImageView)
    ImageView rotateImageView;
    @BindView(R.id.counterTextView)
    TextView counterTextView;
    @BindView(R.id.nextRippleView)
    RippleView nextRippleView;
    @BindView(R.id.prevRippleView)
    RippleView prevRippleView;
    @BindView(R.id.rightRippleView)
    RippleView rightRippleView;
    @BindView(R.id.leftRippleView)
    RippleView leftRippleView;
    @BindView(R.id.mainImageView)
    ImageView mainImageView;
    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;
    @BindView(R.id.backRippleView)
    RippleView backRippleView;
    @BindView(R.id.tawafTextView)
    TextView tawafTextView;
    @BindView(R.id.saeeTextView)
    TextView saeeTextView;
    @BindView(R.id.manskLabelTextView)
    TextView manskLabelTextView;
    @BindView(R.id.doaaLabelTextView)
    TextView doaaLabelTextView;
    /**
     * Holds the tawaff and saee lap lists. It is assigned only from a response with code 200 and
     * stays null until then; while null, bindData and the sound button fall into their catch
     * blocks.
     */
    TawaffTripsResponse tawaffTripsResponse;
    @BindView(R.id.fotterView)
    PercentLinearLayout fotterView;
    /**
     * Non-null once a basics response with code 200 has arrived. bindData only checks it for null
     * and does nothing while it is null, so no lap text is shown before then.
     */
    BasicsResponse data;
    @BindView(R.id.audioRunTextView)
    TextView audioRunTextView;
    @BindView(R.id.soundRippleView)
    RippleView soundRippleView;
    @BindView(R.id.stopIconBtn)
    ImageView stopIconBtn;
    /**
     * Single player shared by both modes. While null, the next sound tap builds a fresh one for
     * the current lap; the teardown blocks set it back to null, so the next tap after a lap or
     * mode change starts from the new lap's URL.
     */
    MediaPlayer mediaPlayer;
    /**
     * A stream that fails to load: the loading dialog goes, and the player is dropped so that the
     * next sound tap builds a new one.
     */
    final MediaPlayer.OnErrorListener audioErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            dialog.cancel();
            mp.release();
            mediaPlayer = null;
            // Returning true marks the error as handled, so MediaPlayer does not go on to call an
            // OnCompletionListener for it.
            return true;
        }
    };
    /**
     * Lap count for the isTawaf mode, kept in 0 to 7 by plus and the minus handler. A value of 0
     * means no lap is selected, which hides the footer and clears the texts in bindData.
     */
    int counter = 0;
    /**
     * Lap count for the other mode, with the same 0 to 7 range. It keeps its value while the user
     * switches to the other mode and back, so each mode resumes its own count.
     */
    int minskCounter = 0;
    /**
     * Picks which count, list and audio the handlers use. It is true at start, set by the right
     * and next handlers and cleared by the left and prev ones.
     */
    boolean isTawaf;
    @BindView(R.id.circle0)
    ImageView circle0;
    @BindView(R.id.circle1)
    ImageView circle1;
    @BindView(R.id.circle2)
    ImageView circle2;
    @BindView(R.id.circle3)
    ImageView circle3;
    @BindView(R.id.circle4)
    ImageView circle4;
    @BindView(R.id.circle5)
    ImageView circle5;
    @BindView(R.id.circle6)
    ImageView circle6;
    @BindView(R.id.circle7)
    ImageView circle7;
    @BindView(R.id.circleRippleView)
    RippleView circleRippleView;
    /**
     * Fraction of the screen width used as text height for textView; one max or min tap moves it
     * by 0.00208333. It is applied only on those taps, so until the first one the text keeps the
     * size from its layout.
     */
    double textSizeFactor = 0.04583333;
    /**
     * The same kind of factor for manskTextView, kept apart so each panel keeps its own text size.
     */
    double manskTextSizeFactor = 0.04583333;
    @BindView(R.id.minRippleView)
    RippleView minRippleView;
    @BindView(R.id.maxRippleView)
    RippleView maxRippleView;
    /**
     * Read once in onCreateView; its widthPixels feeds the text size formula in the max and min
     * handlers.
     */
    DisplayMetrics displayMetrics;
    /**
     * scaledDensity used as the divisor in that formula, raised to 0.875 when the device reports
     * less than 1; manskScaled holds the same value for the other panel.
     */
    float scaled;
    float manskScaled;
    @BindView(R.id.slideView)
    PercentRelativeLayout slideView;
    @BindView(R.id.manskSlideView)
    PercentRelativeLayout manskSlideView;

    @BindView(R.id.plusRippleView)
    RippleView plusRippleView;
    @BindView(R.id.minusRippleView)
    RippleView minusRippleView;
    /**
     * Tells max and min which text view to resize: false after the left bottom button opens
     * slideUp, true after the right one opens manskSlideUp. Hiding a panel leaves it unchanged.
     */
    boolean isMansk;
    /**
     * Both panels start hidden at the bottom. Their visibility gates the resize buttons, the
     * bottom buttons and onBackPressed.
     */
    SlideUp slideUp, manskSlideUp;
    @BindView(R.id.doaaDisableView)
    ImageView doaaDisableView;
    @BindView(R.id.manskDisableView)
    ImageView manskDisableView;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onCreateView, because that method queues jobs on
        // jobManager straight away.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false, so the fragment manager, not the inflater, adds the view to the
        // container.
        View view = inflater.inflate(R.layout.motaoef_fragment, container, false);
        // Every @BindView field is null until this call, so all view work in this method comes
        // after it.
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).hiddenHeader();
        ((ApplicationActivity) getActivity()).setApplicationListener(this);
        // The in-screen back button goes through the activity's back handling rather than popping
        // anything itself.
        backRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                getActivity().onBackPressed();
            }
        });
        audioRunTextView.setText(AppDictionary.getInstance().getWord("a84"));
        // The sound button uses the fragment's own onComplete, which switches on the view id; the
        // other buttons get inline listeners.
        soundRippleView.setOnRippleCompleteListener(this);
        // Both jobs are queued without waiting for them. This method goes on with null response
        // fields, which the two onMessageEvent handlers fill when their events arrive.
        jobManager.addJobInBackground(new TripsTawaffJob(BaseActivity.getPriority()));
        jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
        // The spinner runs until onMessageEvent(BasicsResponse) stops it; the trips response does
        // not stop it.
        progressBar.start();
        tawafTextView.setText(AppDictionary.getInstance().getWord("a21"));
        saeeTextView.setText(AppDictionary.getInstance().getWord("a20"));
        manskLabelTextView.setText(AppDictionary.getInstance().getWord("a22"));
        doaaLabelTextView.setText(AppDictionary.getInstance().getWord("a23"));
        // Switches to the mode keyed to minskCounter. The left button goes to full alpha, the main
        // image and title change, and any playing audio is dropped. The dial, counter text and
        // circles are then redrawn from minskCounter, so that mode's count resumes where it was
        // left.
        prevRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                leftRippleView.setAlpha(1f);
                rightRippleView.setAlpha(.8f);
                mainImageView.setImageResource(R.drawable.skl);
                screenTitleTextView.setText(AppDictionary.getInstance().getWord("a20"));
                isTawaf = false;
                // Teardown for a lap or mode change. The icon lines run first in every case. If
                // mediaPlayer is null, the next call throws and the catch runs; either way the
                // field ends null, so the next sound tap builds a new player.
                try {
                    audioRunTextView.setVisibility(View.VISIBLE);
                    stopIconBtn.setImageResource(R.drawable.sound_icon);
                    mediaPlayer.release();
                    mediaPlayer.stop();
                    mediaPlayer = null;
                } catch (Exception e) {
                    mediaPlayer = null;
                    e.printStackTrace();
                }
                // Dial angle is 45 degrees a lap plus 90: 0 laps gives 90, 3 gives 225, and 7
                // gives 405, which draws the same as 45.
                rotateImageView.setRotation((minskCounter * 45) + 90);
                counterTextView.setText(String.valueOf(minskCounter));
                // updateCircles also calls bindData, so the lap texts follow the switch to this
                // mode's list.
                updateCircles(minskCounter);
            }
        });
        // Does the same as the prev handler; both buttons lead to the minskCounter mode.
        leftRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                leftRippleView.setAlpha(1f);
                rightRippleView.setAlpha(.8f);
                mainImageView.setImageResource(R.drawable.skl);
                screenTitleTextView.setText(AppDictionary.getInstance().getWord("a20"));
                isTawaf = false;
                try {
                    audioRunTextView.setVisibility(View.VISIBLE);
                    stopIconBtn.setImageResource(R.drawable.sound_icon);
                    mediaPlayer.release();
                    mediaPlayer.stop();
                    mediaPlayer = null;
                } catch (Exception e) {
                    mediaPlayer = null;
                    e.printStackTrace();
                }
                rotateImageView.setRotation((minskCounter * 45) + 90);
                counterTextView.setText(String.valueOf(minskCounter));
                updateCircles(minskCounter);
            }
        });
        // Switches to the isTawaf mode. The right button goes to full alpha and any audio is
        // dropped. The dial, counter and circles are redrawn from counter, which kept its value
        // while the other mode was shown.
        rightRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                leftRippleView.setAlpha(.8f);
                rightRippleView.setAlpha(1f);

                try {
                    audioRunTextView.setVisibility(View.VISIBLE);
                    stopIconBtn.setImageResource(R.drawable.sound_icon);
                    mediaPlayer.release();
                    mediaPlayer.stop();
                    mediaPlayer = null;
                } catch (Exception e) {
                    mediaPlayer = null;
                    e.printStackTrace();
                }
                mainImageView.setImageResource(R.drawable.tawaf_image);
                screenTitleTextView.setText(AppDictionary.getInstance().getWord("a21"));
                isTawaf = true;
                rotateImageView.setRotation((counter * 45) + 90);
                counterTextView.setText(String.valueOf(counter));
                updateCircles(counter);
            }
        });
        // Opening state is the isTawaf mode, matching what the right and next handlers set, but
        // without their audio teardown.
        leftRippleView.setAlpha(.8f);
        rightRippleView.setAlpha(1f);
        mainImageView.setImageResource(R.drawable.tawaf_image);
        screenTitleTextView.setText(AppDictionary.getInstance().getWord("a21"));
        isTawaf = true;
        // Same switch as the right handler, leading to the isTawaf mode.
        nextRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                leftRippleView.setAlpha(.8f);
                rightRippleView.setAlpha(1f);
                try {
                    audioRunTextView.setVisibility(View.VISIBLE);
                    stopIconBtn.setImageResource(R.drawable.sound_icon);
                    mediaPlayer.release();
                    mediaPlayer.stop();
                    mediaPlayer = null;
                } catch (Exception e) {
                    mediaPlayer = null;
                    e.printStackTrace();
                }
                mainImageView.setImageResource(R.drawable.tawaf_image);
                screenTitleTextView.setText(AppDictionary.getInstance().getWord("a21"));
                isTawaf = true;
                rotateImageView.setRotation((counter * 45) + 90);
                counterTextView.setText(String.valueOf(counter));
                updateCircles(counter);
            }
        });
        // Read once here and reused by every later max or min tap.
        displayMetrics = getResources().getDisplayMetrics();
        textView.setMovementMethod(new ScrollingMovementMethod());
        manskTextView.setMovementMethod(new ScrollingMovementMethod());
        manskScaled = displayMetrics.scaledDensity;
        // A scaledDensity below 1 is replaced by 0.875 as divisor. For example, 0.75 becomes
        // 0.875, which gives a smaller sp value than dividing by 0.75 would.
        if (manskScaled < 1) {
            manskScaled = .875f;
        }
        scaled = displayMetrics.scaledDensity;
        if (scaled < 1) {
            scaled = .875f;
        }

        // Grows the text of the panel picked by isMansk by one step. With a 1080 px width and
        // scaledDensity 3, one step adds 1080 * 0.00208333 / 3 = 0.75 sp, about 2.25 px.
        maxRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Taps do nothing while both panels are hidden. isMansk alone picks the target,
                // since onViewClicked opens a panel only while both are hidden.
                if (slideUp.isVisible() || manskSlideUp.isVisible()) {
                    if (!isMansk) {
                        textSizeFactor += 0.00208333;
                        // Text size is widthPixels * (textSizeFactor / scaled), in sp. Android
                        // multiplies sp back by scaledDensity, so the drawn height comes to about
                        // widthPixels * textSizeFactor pixels at any font scale. For a 1080 px wide
                        // screen with scaledDensity 3: 1080 * 0.04583333 / 3 = 16.5 sp, which is
                        // 49.5 px.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));
                    } else {
                        // Steps only the minsk factor, so the other panel's size is untouched.
                        manskTextSizeFactor += 0.00208333;
                        manskTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * (manskTextSizeFactor / manskScaled)));
                    }
                }
            }
        });
        // Shrinks the selected panel's text by one step, under the same visibility check as max.
        minRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (slideUp.isVisible() || manskSlideUp.isVisible()) {
                    if (!isMansk) {
                        // Mirrors the increase: one step smaller, using the same formula, but
                        // never below half the starting factor, so the text stays readable.
                        textSizeFactor = Math.max(textSizeFactor - 0.00208333, 0.04583333 / 2);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));
                    } else {
                        // The floor is 0.04583333 / 2 = 0.022916665. From the starting factor,
                        // about eleven taps bring the size down to it, and later taps leave the
                        // size there.
                        manskTextSizeFactor = Math.max(manskTextSizeFactor - 0.00208333, 0.04583333 / 2);
                        manskTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * (manskTextSizeFactor / manskScaled)));
                    }
                }
            }
        });
        // Built after the listeners that read it. Those listeners run only on taps, after
        // onCreateView has returned, so the field is set by then.
        slideUp = new SlideUpBuilder(slideView)
                .withStartGravity(Gravity.BOTTOM)
                .withStartState(SlideUp.State.HIDDEN)
                .build();
        manskSlideUp = new SlideUpBuilder(manskSlideView)
                .withStartGravity(Gravity.BOTTOM)
                .withStartState(SlideUp.State.HIDDEN)
                .build();
        // Uses a plain click listener, so plus runs at once instead of after the ripple finishes.
        plusRippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plus();
            }
        });
        // Lowers the active count by one with a 100 ms vibration. At 0 the tap is ignored with no
        // vibration, so the count stays at 0 or above.
        minusRippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isTawaf) {
                    if (minskCounter != 0) {
                        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        // VibrationEffect exists only from API 26 (O); older devices use the
                        // millisecond overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            v.vibrate(100);
                        }
                        // The decrement comes after the vibration and before the redraw;
                        // updateCircles then reloads the texts and drops any audio for the old
                        // lap.
                        minskCounter--;
                        rotateImageView.setRotation((minskCounter * 45) + 90);
                        counterTextView.setText(String.valueOf(minskCounter));
                        updateCircles(minskCounter);
                    }
                } else {
                    if (counter != 0) {
                        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            v.vibrate(100);
                        }
                        counter--;
                        rotateImageView.setRotation((counter * 45) + 90);
                        counterTextView.setText(String.valueOf(counter));
                        updateCircles(counter);
                    }
                }
            }
        });
        // Draws the opening state from counter, which is 0 for a new instance: the dial at 90
        // degrees and circle0 tinted as current.
        rotateImageView.setRotation((counter * 45) + 90);
        counterTextView.setText(String.valueOf(counter));
        updateCircles(counter);
        // Tapping the circle area counts a lap the same way as the plus button.
        circleRippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plus();
            }
        });
        return view;
    }

    /**
     * Adds one lap to the count for the current mode, capped at 7. Each step redraws and vibrates
     * 100 ms; reaching 7 vibrates 300 ms instead. Further taps at 7 change nothing but repeat the
     * 300 ms vibration. For example, from 6 one tap gives 7, a 405 degree dial and circle7 as
     * current.
     */
    public void plus() {
        if (!isTawaf) {
            if (minskCounter < 7) {
                minskCounter += 1;
                // Circles are redrawn before the dial here, the reverse of the minus handler; both
                // orders end in the same state.
                updateCircles(minskCounter);
                rotateImageView.setRotation((minskCounter * 45) + 90);
                counterTextView.setText(String.valueOf(minskCounter));
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                if (minskCounter == 7) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(300);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(100);
                    }
                }
            } else {
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(300);
                }
            }
        } else {
            // Same steps as the branch above, on counter instead of minskCounter.
            if (counter < 7) {
                counter += 1;
                updateCircles(counter);
                rotateImageView.setRotation((counter * 45) + 90);
                counterTextView.setText(String.valueOf(counter));
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                if (counter == 7) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(300);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(100);
                    }
                }
            } else {
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(300);
                }
            }
        }
    }

    /**
     * Fills the two panel texts and the footer for the current lap, parsing each string with
     * Html.fromHtml. Lap n reads list item n - 1, so with count 0 get(-1) throws, the catch clears
     * the text and the footer is hidden. A missing response or list, or an index past the list
     * end, also ends in empty text.
     */
    public void bindData() {
        // Only the basics response is checked. The trip lists are read inside try blocks, so a
        // trips response that arrives later shows up on the next call.
        if (data != null) {
            if (!isTawaf) {
                if (minskCounter > 0) {
                    fotterView.setVisibility(View.VISIBLE);
                } else {
                    fotterView.setVisibility(View.GONE);
                }
                try {
                    // Separate try blocks let one text fill even if the other throws.
                    textView.setText(Html.fromHtml(tawaffTripsResponse.getSaee().get(minskCounter - 1).getInvocation()));
                } catch (Exception e) {
                    textView.setText("");
                    e.printStackTrace();
                }
                try {
                    manskTextView.setText(Html.fromHtml(tawaffTripsResponse.getSaee().get(minskCounter - 1).getMinsk()));
                } catch (Exception e) {
                    manskTextView.setText("");
                    e.printStackTrace();
                }
            } else {
                if (counter > 0) {
                    fotterView.setVisibility(View.VISIBLE);
                } else {
                    fotterView.setVisibility(View.GONE);
                }
                try {
                    // Same lookups on the tawaff list at counter - 1.
                    textView.setText(Html.fromHtml(tawaffTripsResponse.getTawaff().get(counter - 1).getInvocation()));
                } catch (Exception e) {
                    textView.setText("");
                    e.printStackTrace();
                }
                try {
                    manskTextView.setText(Html.fromHtml(tawaffTripsResponse.getTawaff().get(counter - 1).getMinsk()));
                } catch (Exception e) {
                    manskTextView.setText("");
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Stores the lap lists from a code-200 response without redrawing. They appear on the next
     * bindData, which runs on the basics response or on any count or mode change. Any other code
     * leaves the old lists in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TawaffTripsResponse info) {
        try {
            if (info.getCode() == 200) {
                tawaffTripsResponse = info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The spinner stops on any response, before its code is checked, so a failed response ends
     * loading without showing data. A code-200 response is kept and bound right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse data) {
        try {
            progressBar.stop();
            if (data.getCode() == 200) {
                this.data = data;
                bindData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the eight circles for a lap count, after first reloading the lap texts and dropping
     * any audio. Circles below level get the circle3 colour, the circle at level gets circle1, and
     * those above get circle2. A level outside 0 to 7 matches no case and leaves the tints as they
     * were.
     */
    public void updateCircles(int level) {
        // bindData reads the same count fields, so callers update the count before calling this.
        bindData();
        // Drops the previous lap's player so the sound button builds one for the new lap.
        try {
            audioRunTextView.setVisibility(View.VISIBLE);
            stopIconBtn.setImageResource(R.drawable.sound_icon);
            mediaPlayer.release();
            mediaPlayer.stop();
            mediaPlayer = null;
        } catch (Exception e) {
            mediaPlayer = null;
            e.printStackTrace();
        }
        switch (level) {
            case 0:
                // ContextCompat resolves the colour resource, and ImageViewCompat applies the tint
                // on older platform versions too.
                ImageViewCompat.setImageTintList(circle0, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle1)));
                ImageViewCompat.setImageTintList(circle1, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle2, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle3, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle4, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle5, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle6, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle7, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                break;
            // Level 1: circle0 done, circle1 current, circle2 to circle7 still ahead.
            case 1:
                ImageViewCompat.setImageTintList(circle0, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle1, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle1)));
                ImageViewCompat.setImageTintList(circle2, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle3, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle4, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle5, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle6, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle7, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                break;
            case 2:
                ImageViewCompat.setImageTintList(circle0, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle1, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle2, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle1)));
                ImageViewCompat.setImageTintList(circle3, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle4, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle5, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle6, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle7, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                break;
            case 3:
                ImageViewCompat.setImageTintList(circle0, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle1, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle2, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle3, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle1)));
                ImageViewCompat.setImageTintList(circle4, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle5, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle6, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle7, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                break;
            case 4:
                ImageViewCompat.setImageTintList(circle0, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle1, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle2, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle3, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle4, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle1)));
                ImageViewCompat.setImageTintList(circle5, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle6, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle7, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                break;
            case 5:
                ImageViewCompat.setImageTintList(circle0, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle1, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle2, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle3, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle4, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle5, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle1)));
                ImageViewCompat.setImageTintList(circle6, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                ImageViewCompat.setImageTintList(circle7, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                break;
            case 6:
                ImageViewCompat.setImageTintList(circle0, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle1, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle2, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle3, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle4, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle5, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle6, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle1)));
                ImageViewCompat.setImageTintList(circle7, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle2)));
                break;
            // Level 7 marks circle0 to circle6 done and circle7 current; there is no level past
            // it, since plus stops at 7.
            case 7:
                ImageViewCompat.setImageTintList(circle0, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle1, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle2, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle3, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle4, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle5, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle6, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle3)));
                ImageViewCompat.setImageTintList(circle7, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.circle1)));
                break;
        }
    }

    /**
     * Handles the sound button. For the current lap, a missing or empty audio URL shows a toast.
     * Otherwise a tap builds and starts a player, restarts a stopped one, or stops a playing one.
     * With count 0 the list lookup uses index -1 and throws, so the outer catch swallows the tap
     * without a toast.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        try {
            // Only soundRippleView is given this listener in onCreateView, so it is the only case.
            switch (rippleView.getId()) {
                case R.id.soundRippleView:
                    if (isTawaf) {
                        // The URL check reads the same list item three times; any null response or
                        // list, or an out-of-range lap, throws and lands in the outer catch.
                        if (tawaffTripsResponse.getTawaff().get(counter - 1).getAudio() != null && tawaffTripsResponse.getTawaff().get(counter - 1).getAudio().getUrl() != null && tawaffTripsResponse.getTawaff().get(counter - 1).getAudio().getUrl().length() > 0) {
                            // On the first tap a looping player is built on a worker thread with
                            // prepareAsync. The dialog shows on the UI thread until onPrepared
                            // starts playback and switches the icon to pause, or the stream fails.
                            if (mediaPlayer == null) {
                                // The player setup, including setDataSource with a URL, runs on a
                                // worker thread so the UI thread is not held while the source is
                                // set. The dialog and icon changes are posted back with
                                // runOnUiThread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        dialog.show();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            // Assigned before it is ready, so a tap arriving
                                            // during preparation sees a non-null player that is
                                            // not playing.
                                            mediaPlayer = new MediaPlayer();
                                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                            mediaPlayer.setDataSource(tawaffTripsResponse.getTawaff().get(counter - 1).getAudio().getUrl());
                                            // Looping replays the lap's audio until the user stops
                                            // it or a lap or mode change drops the player.
                                            mediaPlayer.setLooping(true);
                                            // Errors while preparing or playing go to the shared
                                            // listener, which cancels the dialog and nulls the
                                            // field.
                                            mediaPlayer.setOnErrorListener(audioErrorListener);
                                            mediaPlayer.prepareAsync();
                                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                @Override
                                                public void onPrepared(MediaPlayer mp) {
                                                    try {
                                                        mediaPlayer.start();
                                                        // View changes are wrapped in runOnUiThread so they
                                                        // run on the UI thread, whichever thread delivers
                                                        // onPrepared.
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    audioRunTextView.setVisibility(View.GONE);
                                                                    stopIconBtn.setImageResource(R.drawable.pause_icon);
                                                                    dialog.cancel();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {

                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // The stream could not be set. cancel posts itself to
                                            // the dialog's thread, after the show above.
                                            dialog.cancel();
                                            mediaPlayer = null;
                                        }
                                    }
                                }).start();
                            } else if (!mediaPlayer.isPlaying()) {
                                // Reached after a playing stream was stopped by the tap below. A
                                // stopped MediaPlayer must be prepared again before start, and the
                                // pause icon is shown before that preparation completes.
                                try {
                                    audioRunTextView.setVisibility(View.GONE);
                                    stopIconBtn.setImageResource(R.drawable.pause_icon);
                                    // The prepared listener set on the first tap starts it.
                                    mediaPlayer.prepareAsync();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    audioRunTextView.setVisibility(View.VISIBLE);
                                    stopIconBtn.setImageResource(R.drawable.sound_icon);
                                    // stop keeps the player and its listeners, so the next tap
                                    // takes the branch above instead of building a new one.
                                    mediaPlayer.stop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Shown when the lap has no audio URL; the player is not touched.
                            Toast.makeText(getActivity(), AppDictionary.getInstance().getWord("a171"), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Same flow as the isTawaf branch, reading the saee list at minskCounter -
                        // 1.
                        if (tawaffTripsResponse.getSaee().get(minskCounter - 1).getAudio() != null && tawaffTripsResponse.getSaee().get(minskCounter - 1).getAudio().getUrl() != null && tawaffTripsResponse.getSaee().get(minskCounter - 1).getAudio().getUrl().length() > 0) {
                            if (mediaPlayer == null) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        dialog.show();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            mediaPlayer = new MediaPlayer();
                                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                            mediaPlayer.setDataSource(tawaffTripsResponse.getSaee().get(minskCounter - 1).getAudio().getUrl());
                                            mediaPlayer.setLooping(true);
                                            mediaPlayer.setOnErrorListener(audioErrorListener);
                                            mediaPlayer.prepareAsync();
                                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                @Override
                                                public void onPrepared(MediaPlayer mp) {
                                                    try {
                                                        mediaPlayer.start();
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    audioRunTextView.setVisibility(View.GONE);
                                                                    stopIconBtn.setImageResource(R.drawable.pause_icon);
                                                                    dialog.cancel();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {

                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // The stream could not be set. cancel posts itself to
                                            // the dialog's thread, after the show above.
                                            dialog.cancel();
                                            mediaPlayer = null;
                                        }
                                    }
                                }).start();
                            } else if (!mediaPlayer.isPlaying()) {
                                try {
                                    audioRunTextView.setVisibility(View.GONE);
                                    stopIconBtn.setImageResource(R.drawable.pause_icon);
                                    // The prepared listener set on the first tap starts it.
                                    mediaPlayer.prepareAsync();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    audioRunTextView.setVisibility(View.VISIBLE);
                                    stopIconBtn.setImageResource(R.drawable.sound_icon);
                                    mediaPlayer.stop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), AppDictionary.getInstance().getWord("a171"), Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Catches failures from the list lookups and from the player calls made on the UI
            // thread; the tap is then ignored apart from the log.
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to the base class.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Undoes what onCreateView set up on the activity: it shows the header, clears the listener,
     * hides the back button and shows the nav button again. The player calls are wrapped so that
     * an exception from them is logged and the rest of the teardown still runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            mediaPlayer.release();
            mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ApplicationActivity) getActivity()).showHeader();
        ((ApplicationActivity) getActivity()).setApplicationListener(null);
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        // Runs last; after it the @BindView fields no longer point at this view.
        unbinder.unbind();
    }

    /**
     * Toggles the two slide-up panels. A panel opens only while both are hidden; its label takes
     * the first colour, its disable image is hidden, and isMansk records which one is open. While
     * either is visible, the tap takes the else branch, which greys this button's label, shows its
     * disable image and hides its own panel.
     */
    @OnClick({R.id.leftBottomBtn, R.id.rightBottomBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBottomBtn:
                if (!slideUp.isVisible() && !manskSlideUp.isVisible()) {
                    slideUp.show();
                    doaaDisableView.setVisibility(View.GONE);
                    isMansk = false;
                    doaaLabelTextView.setTextColor(Color.parseColor("#63b44d"));
                } else {
                    doaaLabelTextView.setTextColor(Color.parseColor("#999191"));
                    doaaDisableView.setVisibility(View.VISIBLE);
                    slideUp.hide();
                }
                break;
            case R.id.rightBottomBtn:
                if (!manskSlideUp.isVisible() && !slideUp.isVisible()) {
                    manskSlideUp.show();
                    isMansk = true;
                    manskLabelTextView.setTextColor(Color.parseColor("#63b44d"));
                    manskDisableView.setVisibility(View.GONE);
                } else {
                    manskLabelTextView.setTextColor(Color.parseColor("#999191"));
                    manskDisableView.setVisibility(View.VISIBLE);
                    manskSlideUp.hide();
                }
                break;
        }
    }

    /**
     * Back closes an open panel first, the doaa one before the minsk one. Only with both closed
     * does it clear itself as listener and hand back to the activity.
     */
    @Override
    public void onBackPressed() {
        if (slideUp.isVisible()) {
            slideUp.hide();
        } else if (manskSlideUp.isVisible()) {
            manskSlideUp.hide();
        } else {
            ((ApplicationActivity) getActivity()).setApplicationListener(null);
            // The listener is cleared before this call, so the activity's back handling runs
            // without this fragment registered.
            getActivity().onBackPressed();
        }
    }

    /**
     * Both ApplicationListener callbacks are left empty, so a stop or restart signal leaves the
     * counts and the player as they are.
     */
    @Override
    public void onShouldStop() {
    }

    @Override
    public void onShouldRestart() {
    }

}
