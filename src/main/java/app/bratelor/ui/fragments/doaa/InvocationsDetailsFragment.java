/*
 * Shows one entry from a list of invocation texts and lets the user step to neighbouring entries
 * by swipe or by prev/next taps. It also plays the entry's audio from a URL and resizes the text
 * with min/max taps. newInstance stores the list and the starting item, onCreate reads them back
 * from the arguments, and onCreateView finds the item's position. That position, index, is the
 * state that the swipe handler, the buttons and the sound button all read and change. Moving to
 * another entry tears down the current MediaPlayer, so the sound button then builds a new one, and
 * onDestroyView releases the player and resets the host activity's header buttons.
 */
package app.bratelor.ui.fragments.doaa;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.bratelor.R;
import app.bratelor.config.AppDictionary;
import app.bratelor.models.invocations.InvocationsResponseData;
import app.bratelor.tools.SlideAnimationUtil;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvocationsDetailsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {
    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.audioRunTextView)
    TextView audioRunTextView;

    @BindView(R.id.minRippleView)
    RippleView minRippleView;


    @BindView(R.id.maxRippleView)
    RippleView maxRippleView;


    @BindView(R.id.prevRippleView)
    RippleView prevRippleView;


    @BindView(R.id.nextRippleView)
    RippleView nextRippleView;


    @BindView(R.id.soundRippleView)
    RippleView soundRippleView;


    @BindView(R.id.stopIconBtn)
    ImageView stopIconBtn;





    /**
     * The player for the current entry, or null when none is built; null is what makes the sound
     * button build a new one, and every entry change sets it back to null.
     */
    MediaPlayer mediaPlayer;

    boolean playing;

    Unbinder unbinder;

    @Inject
    JobManager jobManager;

    private List<InvocationsResponseData> data;
    /**
     * Position of the displayed entry in data; the bounds checks in the swipe and button handlers
     * keep it within 0..data.size()-1.
     */
    int index = 0;

    private InvocationsResponseData item;

    /**
     * data and item live in fields and in the arguments Bundle, from which onCreate reads them
     * again when the system recreates the fragment. onCreateView reads them without null checks.
     */
    public static InvocationsDetailsFragment newInstance(List<InvocationsResponseData> data, InvocationsResponseData item) {
        InvocationsDetailsFragment fragment = new InvocationsDetailsFragment();
        Bundle args = new Bundle();
        // The Bundle gets a new ArrayList with the same elements, because putSerializable needs a
        // Serializable and the List type alone is not one; later changes to the caller's list
        // don't reach it.
        args.putSerializable("data", new ArrayList<>(data));
        args.putSerializable("item", item);
        fragment.setData(data);
        fragment.setItem(item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance, so a
        // plain constructor call fails here with a NullPointerException.
        data = (List<InvocationsResponseData>) getArguments().getSerializable("data");
        item = (InvocationsResponseData) getArguments().getSerializable("item");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.doaa_details_fragment, container, false);
        // Binding must come before any use of the @BindView fields below; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The label text comes from the dictionary key a84. The casts that follow need the host to
        // be an ApplicationActivity, otherwise a ClassCastException is thrown, and they set its
        // header up for a detail screen: navigation hidden, back shown.
        audioRunTextView.setText(AppDictionary.getInstance().getWord("a84"));
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.doaa_header);
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        // Prev, next and sound route to this fragment's onComplete; min and max get their own
        // listeners further down.
        nextRippleView.setOnRippleCompleteListener(this);
        soundRippleView.setOnRippleCompleteListener(this);
        prevRippleView.setOnRippleCompleteListener(this);
        // Captured here and read by the text-size listeners; each onCreateView call refreshes it.
        displayMetrics = getResources().getDisplayMetrics();


        // Finds the starting item's position by id. If no id matches, index keeps its current
        // value (0 on a new fragment), so the screen shows item's text while index points at
        // another entry.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == item.getId()) {
                index=i;
                break;
            }

        }
        final GestureDetector gesture = new GestureDetector(getActivity(),
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Returning true from onDown lets the detector go on to report the fling;
                        // with false it would drop the rest of the gesture.
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                           float velocityY) {
                        // Distances are in pixels and velocity in pixels per second. For example,
                        // a swipe from x=500 to x=300 with 60 px of vertical drift and velocityX
                        // -900 passes all three tests and goes to the next entry.
                        final int SWIPE_MIN_DISTANCE = 120;
                        final int SWIPE_MAX_OFF_PATH = 250;
                        final int SWIPE_THRESHOLD_VELOCITY = 200;
                        try {
                            // A vertical drift above 250 px means the gesture is not handled as a
                            // horizontal swipe.
                            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                                return false;
                            // right to left swipe
                            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {


                                // At the last entry this swipe does nothing, and any audio keeps
                                // playing.
                                if (index < data.size()-1) {
                                    try {
                                        audioRunTextView.setVisibility(View.VISIBLE);
                                        stopIconBtn.setImageResource(R.drawable.sound_icon);
                                        // Whichever statement throws, mediaPlayer ends up null,
                                        // including when no player was ever built, so the next
                                        // sound tap builds one for the new entry.
                                        mediaPlayer.release();
                                        mediaPlayer.stop();
                                        mediaPlayer = null;
                                    } catch (Exception mex) {
                                        mediaPlayer = null;
                                        mex.printStackTrace();
                                    }
                                    index++;
                                    try{
                                        // Each view update is wrapped on its own, so a failure in
                                        // one does not stop the title update or the slide
                                        // animation.
                                        textView.setText(data.get(index).getText());
                                    }catch (Exception mex){
                                        mex.printStackTrace();
                                    }
                                    try{
                                        ((ApplicationActivity)getActivity()).getScreenTitleTextView().setText(data.get(index).getTitle());
                                    }catch (Exception mex){
                                        mex.printStackTrace();
                                    }

                                    SlideAnimationUtil.slideOutToRight(getContext(), textView);
                                }
                            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                                // Unlike the right-to-left branch, audio is stopped before the
                                // bounds check, so a swipe at the first entry still ends playback.
                                try {
                                    audioRunTextView.setVisibility(View.VISIBLE);
                                    stopIconBtn.setImageResource(R.drawable.sound_icon);
                                    mediaPlayer.release();
                                    mediaPlayer.stop();
                                    mediaPlayer = null;
                                } catch (Exception mex) {
                                    mediaPlayer = null;
                                    mex.printStackTrace();
                                }

                                if (index > 0) {
                                    index--;
                                    try{
                                        textView.setText(data.get(index).getText());
                                    }catch (Exception mex){
                                        mex.printStackTrace();
                                    }

                                    try{
                                        ((ApplicationActivity)getActivity()).getScreenTitleTextView().setText(data.get(index).getTitle());
                                    }catch (Exception mex){

                                        mex.printStackTrace();
                                    }

                                    SlideAnimationUtil.slideOutToLeft(getContext(), textView);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // SimpleOnGestureListener.onFling returns false, so this result never
                        // reports the fling as consumed.
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                });

        // Touches on the root view go to the detector, whose result becomes the touch listener's
        // result.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gesture.onTouchEvent(event);
            }
        });
        // Lets long texts scroll inside the text view.
        textView.setMovementMethod(new ScrollingMovementMethod());

        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(item.getTitle());
        try {
            textView.setText(item.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Text size is passed in sp, which Android multiplies by scaledDensity. Dividing by it
        // here leaves a drawn size of about widthPixels * textSizeFactor pixels on any screen. A
        // scaledDensity below 1 is replaced by 0.875.
        scaled = displayMetrics.scaledDensity;
        if (scaled < 1) {
            scaled = 0.875f;
        }
        // One step is 0.00208333 of the width. At 1080 px wide and scaledDensity 2, the starting
        // size is 1080 * 0.04583333 / 2 ≈ 24.75 sp, and each tap adds or removes about 1.125 sp.
        // min stops at half the starting textSizeFactor, so the text stays readable.
        maxRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // No ceiling is applied here. At 1080 px wide and scaledDensity 2, the first tap
                // makes the factor 0.04791666, giving about 25.9 sp. Until min or max is tapped,
                // the layout's own text size stays in place.
                textSizeFactor += 0.00208333;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));
            }
        });
        minRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                // The floor is 0.022916665, about 12.4 sp at 1080 px and scaledDensity 2; further
                // taps at the floor set the same size again.
                textSizeFactor = Math.max(textSizeFactor - 0.00208333, 0.04583333 / 2);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));
            }
        });


        return view;
    }

    /**
     * Set in onCreateView before either size listener can fire; they divide by it, and it is never
     * below 0.875.
     */
    float scaled;
    DisplayMetrics displayMetrics;
    /**
     * Text size as a fraction of screen width before the scaledDensity division; as a field it
     * outlives the view, but it is only applied again on the next min or max tap.
     */
    double textSizeFactor = 0.04583333;

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the three ids wired to this listener are handled; any other id falls through the
        // switch with no effect.
        switch (rippleView.getId()) {
            case R.id.prevRippleView:
                // Here index changes before the player teardown; the order doesn't matter, because
                // the teardown does not read index.
                if (index > 0) {
                    index--;
                    try {
                        audioRunTextView.setVisibility(View.VISIBLE);
                        stopIconBtn.setImageResource(R.drawable.sound_icon);
                        mediaPlayer.release();
                        mediaPlayer.stop();
                        mediaPlayer = null;
                    } catch (Exception mex) {

                        mediaPlayer = null;
                        mex.printStackTrace();
                    }
                    try{
                        textView.setText( data.get(index).getText());
                    }catch (Exception mex){
                        mex.printStackTrace();
                    }
                    try{
                        ((ApplicationActivity)getActivity()).getScreenTitleTextView().setText(data.get(index).getTitle());
                    }catch (Exception mex){
                        mex.printStackTrace();
                    }

                    SlideAnimationUtil.slideOutToLeft(getContext(), textView);
                }
                break;
            case R.id.nextRippleView:
                if (index < data.size()-1) {
                    index++;
                    try {
                        audioRunTextView.setVisibility(View.VISIBLE);
                        stopIconBtn.setImageResource(R.drawable.sound_icon);
                        mediaPlayer.release();
                        mediaPlayer.stop();
                        mediaPlayer = null;
                    } catch (Exception mex) {
                        mediaPlayer = null;
                        mex.printStackTrace();
                    }
                    try{
                        textView.setText( data.get(index).getText());
                    }catch (Exception mex){
                        mex.printStackTrace();
                    }
                    try{
                        ((ApplicationActivity)getActivity()).getScreenTitleTextView().setText(data.get(index).getTitle());
                    }catch (Exception mex){
                        mex.printStackTrace();
                    }
                    SlideAnimationUtil.slideOutToRight(getContext(), textView);
                }
                break;
            case R.id.soundRippleView:
                // Audio needs a non-null audio object with a non-empty URL; otherwise a long Toast
                // shows the dictionary text for a171.
                if (data.get(index).getAudio() != null && data.get(index).getAudio().getUrl() != null && data.get(index).getAudio().getUrl().length() > 0) {
                    // With no player, one is made here, so a second tap finds it, and set up on a
                    // worker thread. The dialog, label and icon changes are posted back with
                    // runOnUiThread. Exceptions are only logged.
                    if (mediaPlayer == null) {
                        //MediaPlayer class can be used to control playback of audio/video files and streams.
                        mediaPlayer = new MediaPlayer();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The dialog is shown through runOnUiThread because this code
                                    // runs on the worker thread; if the activity is gone by now,
                                    // the call throws and the outer catch logs it.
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

                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    try {
                                        // The URL is read from data.get(index) when the thread
                                        // runs, not at the moment of the tap.
                                        mediaPlayer.setDataSource(data.get(index).getAudio().getUrl());
                                        // Looping keeps the audio repeating until the user stops
                                        // it or the entry changes.
                                        mediaPlayer.setLooping(true);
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
                                                                // Once playback starts, the label hides, the icon
                                                                // shows pause and the loading dialog closes.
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

                                    } catch (Exception mex) {
                                        mex.printStackTrace();
                                    }
                                } catch (Exception mex) {
                                    mex.printStackTrace();
                                }
                            }
                        }).start();
                    } else {

                        // After stop(), a MediaPlayer must be prepared again before start.
                        // prepareAsync() does not hold up the screen; the prepared listener set
                        // when the player was built starts it once the source is ready.
                        if (!mediaPlayer.isPlaying()) {
                            try {
                                audioRunTextView.setVisibility(View.GONE);
                                stopIconBtn.setImageResource(R.drawable.pause_icon);
                                mediaPlayer.prepareAsync();
                            } catch (Exception mex) {
                                mex.printStackTrace();
                            }
                        } else {
                            // Stopping brings back the label and the sound icon; the player stays,
                            // so the next tap takes the prepareAsync branch above.
                            try {
                                audioRunTextView.setVisibility(View.VISIBLE);
                                stopIconBtn.setImageResource(R.drawable.sound_icon);
                                mediaPlayer.stop();
                            } catch (Exception mex) {
                                mex.printStackTrace();
                            }

                        }
                    }


                } else {
                    Toast.makeText(getActivity(), AppDictionary.getInstance().getWord("a171"), Toast.LENGTH_LONG).show();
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
        super.onDestroyView();
        // Any exception, including the case where no player was built, is only logged, so the
        // header reset and unbind below still run.
        try {
            mediaPlayer.release();
            mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getSearchRippleView().setVisibility(View.GONE);
        // Clears every @BindView field set by the bind in onCreateView.
        unbinder.unbind();
    }

    /**
     * Called by newInstance; onCreate later replaces the value with the one from the arguments.
     */
    public void setData(List<InvocationsResponseData> data) {
        this.data = data;
    }

    /**
     * Same as setData, for the starting item that onCreateView uses to find index and the first
     * text and title.
     */
    public void setItem(InvocationsResponseData item) {
        this.item = item;
    }
}
