/*
 * Shows one event's title, date, text and image, with two buttons that make the description text
 * larger or smaller. onCreateView fills the text views and loads the image with Glide while a
 * spinner runs. It then wires the size buttons, which share textSizeFactor and scaled.
 * onDestroyView restores the activity's back and navigation buttons.
 */
package app.bratelor.ui.fragments.events;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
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
import app.bratelor.models.details.events.EventsDetailsResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.victor.loading.rotate.RotateLoading;

import javax.inject.Inject;

/**
 * Shows a single event. The item is held in a field set through setItem and in the arguments
 * Bundle, from which onCreate reads it again when the system recreates the fragment.
 */
public class EventDetailsFragment extends Fragment implements RippleView.OnRippleCompleteListener {

  @Inject JobManager jobManager;
  @BindView(R.id.minRippleView) RippleView minRippleView;
  @BindView(R.id.maxRippleView) RippleView maxRippleView;
  @BindView(R.id.headerTextView) TextView headerTextView;
  @BindView(R.id.dateTextView) TextView dateTextView;
  @BindView(R.id.imageView) ImageView imageView;
  @BindView(R.id.progressBar) RotateLoading progressBar;
  @BindView(R.id.descriptionTextView) TextView descriptionTextView;
  Unbinder unbinder;
  /**
   * Fraction of the screen width used as the description's text size, before it is divided by
   * scaled. Example: on a 1080-pixel-wide screen with scaledDensity 2.0, 1080 × 0.04583333 / 2 ≈
   * 24.75 sp. Each button press moves the factor by 0.00208333, about 1.125 sp on that screen.
   */
  double textSizeFactor = 0.04583333;
  DisplayMetrics displayMetrics;
  @BindView(R.id.controlView) CardView controlView;
  /**
   * The display's scaledDensity, used as the divisor in the text size formula. It is set in
   * onCreateView before either button can be pressed.
   */
  float scaled;

  public static EventDetailsFragment newInstance(
      EventsDetailsResponseData item
      ) {
    EventDetailsFragment fragment = new EventDetailsFragment();
    Bundle args = new Bundle();
    args.putSerializable("item", item);
    fragment.setItem(item);
    fragment.setArguments(args);
    return fragment;
  }

  private EventsDetailsResponseData item;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Replaces the field with the item stored in the arguments, so the arguments copy is the one
    // the view reads.
    item = (EventsDetailsResponseData) getArguments().getSerializable("item");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.event_details_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    ((ApplicationActivity)getActivity()).hiddenNavigationView();
    ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.testa);
    displayMetrics = this.getResources().getDisplayMetrics();
    descriptionTextView.setMovementMethod(new ScrollingMovementMethod());

    ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
    ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);

    ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a156"));



    // Each field is set in its own try, so a null item or a failing getter leaves only that view
    // blank while the rest of the screen still fills in.
    try {
      headerTextView.setText(item.getTitle());
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      dateTextView.setText(item.getCreated_at());
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      descriptionTextView.setText(item.getText());
    } catch (Exception e) {
      e.printStackTrace();
    }




    // The image comes from the large conversion URL. The spinner stops when the bitmap is
    // delivered to the target, when the load fails, or when there is no URL to load.
    try {
      progressBar.start();
      Glide.with(getActivity())
        .load(item.getImage().getConversions().getLarge().getUrl())
        .asBitmap()
        .placeholder(R.drawable.default_image)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(new SimpleTarget<Bitmap>() {
          @Override public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            try {
              progressBar.stop();
              imageView.setImageBitmap(bitmap);
            } catch (Exception e) {

            }
          }

          @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
            try {
              progressBar.stop();
            } catch (Exception ex) {

            }
          }
        });
    } catch (Exception e) {
      progressBar.stop();
      e.printStackTrace();
    }

    // Any scale density below 1 is replaced by 0.875. With 0.75, for instance, the size becomes
    // width × factor / 0.875.
    scaled = displayMetrics.scaledDensity;
    if(scaled<1f){
      scaled = 0.875f;
    }
    // Each press enlarges the factor with no upper bound and applies the new size at once. Until
    // the first press on either button, the layout's own text size stays in effect.
    maxRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        textSizeFactor = textSizeFactor+0.00208333;
        // The computed value is read as scaled pixels.
        descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)(displayMetrics.widthPixels*(textSizeFactor/scaled)));
      }
    });
    minRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        // Subtracts the same step the larger button adds, down to half the starting size.
        textSizeFactor = Math.max(textSizeFactor-0.00208333, 0.04583333 / 2);
        // At the floor, the 1080-pixel, density-2.0 example gives 1080 × 0.02291667 / 2 ≈ 12.4 sp.
        descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)(displayMetrics.widthPixels*(textSizeFactor/scaled)));
      }
    });

    return view;
  }


  /**
   * Opens the home fragment through the host activity.
   */
  @Override
  public void onComplete(RippleView rippleView) {
    rippleView.getId();
    ((ApplicationActivity)getActivity()).openHomeFragment();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  public EventDetailsFragment() {
    // Required empty public constructor
  }

  /**
   * Shows the navigation button and hides the back button again, then unbinds, which nulls every
   * bound view.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
    ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
    unbinder.unbind();
  }

  /**
   * Changes only the field; onCreate later replaces it with the item held in the arguments.
   */
  public void setItem(EventsDetailsResponseData item) {
    this.item = item;
  }

  /**
   * Has no body, but the binding still attaches a click listener to rootView, which makes that
   * view clickable.
   */
  @OnClick(R.id.rootView) public void onViewClicked() {
  }
}
