/*
 * Connects a SettingsFragment to its inflated layout. The constructor finds each required view
 * under source, assigns it to the matching fragment field, and attaches debounced listeners to
 * five setting buttons, all forwarding to onViewClicked. Only settingDateHegiraBtn is also stored
 * on the fragment, and the other four buttons are kept solely in this object's fields. unbind
 * clears every fragment field, detaches the five listeners and drops the target, and only the
 * first call succeeds.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Generic over T so that subclasses of SettingsFragment get the same bindings through fields
 * written directly from this package.
 */
public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind. Null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * Same view as target.settingDateHegiraBtn. It is kept here so unbind can still remove its
   * listener after that fragment field has been nulled.
   */
  private View view2131821362;

  /**
   * Holds settingLanguageBtn, which has no fragment field, so its listener can be detached later.
   */
  private View view2131821359;

  /**
   * Like the previous field, this one and the next two hold buttons that only this object
   * references: settingCalculationMethodBtn, settingAsrJuristicBtn and settingTimesBtn.
   */
  private View view2131821365;

  private View view2131821369;

  private View view2131821372;

  /**
   * Must run on the UI thread with a layout containing every id below. A missing view or a wrong
   * class fails the binding, and the fields assigned before it stay set.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.backRippleView = Utils.findRequiredViewAsType(source, R.id.backRippleView, "field 'backRippleView'", RippleView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", PercentLinearLayout.class);
    // One local is reused for every button lookup. Each button is copied into its own field before
    // the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.settingDateHegiraBtn, "field 'settingDateHegiraBtn' and method 'onViewClicked'");
    // The same object is checked to be a CardView and then stored on the fragment. A view of
    // another class fails here with the field description.
    target.settingDateHegiraBtn = Utils.castView(view, R.id.settingDateHegiraBtn, "field 'settingDateHegiraBtn'", CardView.class);
    view2131821362 = view;
    // Debounced, so rapid repeated taps on the card do not reach onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This class attaches no listener to the switches or text views bound here.
    target.locationSwitchCompat = Utils.findRequiredViewAsType(source, R.id.locationSwitchCompat, "field 'locationSwitchCompat'", SwitchCompat.class);
    target.asrJuristicValueTextView = Utils.findRequiredViewAsType(source, R.id.asrJuristicValueTextView, "field 'asrJuristicValueTextView'", TextView.class);
    target.languageNameTextView = Utils.findRequiredViewAsType(source, R.id.languageNameTextView, "field 'languageNameTextView'", TextView.class);
    target.calcMethodValueTextView = Utils.findRequiredViewAsType(source, R.id.calcMethodValueTextView, "field 'calcMethodValueTextView'", TextView.class);
    target.locationHeaderTextView = Utils.findRequiredViewAsType(source, R.id.locationHeaderTextView, "field 'locationHeaderTextView'", TextView.class);
    target.locationCardView = Utils.findRequiredViewAsType(source, R.id.locationCardView, "field 'locationCardView'", CardView.class);
    target.detectLocationAutoTextView = Utils.findRequiredViewAsType(source, R.id.detectLocationAutoTextView, "field 'detectLocationAutoTextView'", TextView.class);
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screenTitleTextView, "field 'screenTitleTextView'", TextView.class);
    target.publicSettingsTextView = Utils.findRequiredViewAsType(source, R.id.publicSettingsTextView, "field 'publicSettingsTextView'", TextView.class);
    target.hijreDateTextView = Utils.findRequiredViewAsType(source, R.id.hijreDateTextView, "field 'hijreDateTextView'", TextView.class);
    target.settingHijreDateTextView = Utils.findRequiredViewAsType(source, R.id.settingHijreDateTextView, "field 'settingHijreDateTextView'", TextView.class);
    target.settingPraryTimes = Utils.findRequiredViewAsType(source, R.id.settingPraryTimes, "field 'settingPraryTimes'", TextView.class);
    target.settingPrary1Times = Utils.findRequiredViewAsType(source, R.id.settingPrary1Times, "field 'settingPrary1Times'", TextView.class);
    target.azanControlTextView = Utils.findRequiredViewAsType(source, R.id.azanControlTextView, "field 'azanControlTextView'", TextView.class);
    target.azanSwitchCompat = Utils.findRequiredViewAsType(source, R.id.azanSwitchCompat, "field 'azanSwitchCompat'", SwitchCompat.class);
    target.calcMethodLabelTextView = Utils.findRequiredViewAsType(source, R.id.calcMethodLabelTextView, "field 'calcMethodLabelTextView'", TextView.class);
    target.asrJuristicLabelTextView = Utils.findRequiredViewAsType(source, R.id.asrJuristicLabelTextView, "field 'asrJuristicLabelTextView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // From here on, buttons are found only to attach listeners, so the description mentions just
    // the handler.
    view = Utils.findRequiredView(source, R.id.settingLanguageBtn, "method 'onViewClicked'");
    view2131821359 = view;
    // All five listeners call the same onViewClicked, so the fragment has to branch on the passed
    // view to know which setting was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingCalculationMethodBtn, "method 'onViewClicked'");
    view2131821365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingAsrJuristicBtn, "method 'onViewClicked'");
    view2131821369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingTimesBtn, "method 'onViewClicked'");
    view2131821372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backRippleView = null;
    target.views = null;
    // Nulling this field leaves the card's listener attached. It is removed below through
    // view2131821362.
    target.settingDateHegiraBtn = null;
    target.locationSwitchCompat = null;
    target.asrJuristicValueTextView = null;
    target.languageNameTextView = null;
    target.calcMethodValueTextView = null;
    target.locationHeaderTextView = null;
    target.locationCardView = null;
    target.detectLocationAutoTextView = null;
    target.screenTitleTextView = null;
    target.publicSettingsTextView = null;
    target.hijreDateTextView = null;
    target.settingHijreDateTextView = null;
    target.settingPraryTimes = null;
    target.settingPrary1Times = null;
    target.azanControlTextView = null;
    target.azanSwitchCompat = null;
    target.calcMethodLabelTextView = null;
    target.asrJuristicLabelTextView = null;
    target.textView = null;

    // Detaching each listener drops the anonymous class's reference to the fragment held by these
    // buttons.
    view2131821362.setOnClickListener(null);
    view2131821362 = null;
    view2131821359.setOnClickListener(null);
    view2131821359 = null;
    view2131821365.setOnClickListener(null);
    view2131821365 = null;
    view2131821369.setOnClickListener(null);
    view2131821369 = null;
    view2131821372.setOnClickListener(null);
    view2131821372 = null;

    // Cleared last, so any later unbind call sees null and throws.
    this.target = null;
  }
}
