/*
 * Connects the fields of an ApplicationActivity to the views inside a given layout root, and later
 * disconnects them. The constructor looks up each of the twenty-two views by resource id and
 * stores it in the matching activity field. unbind sets every one of those fields back to null and
 * drops its own reference to the activity, so a second unbind is refused. The layout must already
 * be inflated in source before construction, since every lookup is required.
 */
package app.bratelor.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.state.ConnectionStatusView;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ApplicationActivity_ViewBinding<T extends ApplicationActivity> implements Unbinder {
  /**
   * Held until unbind, where it is set to null; a null value here marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Runs on the UI thread, as the annotation states, and source must be the view that contains all
   * the listed ids.
   */
  @UiThread
  public ApplicationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The quoted field name goes into that error message, so a missing view
    // names the field that needed it.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", ConnectionStatusView.class);
    target.settingsRippleView = Utils.findRequiredViewAsType(source, R.id.settingsRippleView, "field 'settingsRippleView'", RippleView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logoImageView, "field 'logoImageView'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", PercentRelativeLayout.class);
    target.controlView = Utils.findRequiredViewAsType(source, R.id.controlView, "field 'controlView'", CardView.class);
    target.menuPanel = Utils.findRequiredViewAsType(source, R.id.menuPanel, "field 'menuPanel'", PercentRelativeLayout.class);
    target.prayerRippleView = Utils.findRequiredViewAsType(source, R.id.prayerRippleView, "field 'prayerRippleView'", RippleView.class);
    target.prayerPressedState = Utils.findRequiredViewAsType(source, R.id.prayerPressedState, "field 'prayerPressedState'", ImageView.class);
    target.lastTapPressedState = Utils.findRequiredViewAsType(source, R.id.lastTapPressedState, "field 'lastTapPressedState'", ImageView.class);
    target.minskPressedState = Utils.findRequiredViewAsType(source, R.id.minskPressedState, "field 'minskPressedState'", ImageView.class);
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screenTitleTextView, "field 'screenTitleTextView'", TextView.class);
    target.homeAvatarImageView = Utils.findRequiredViewAsType(source, R.id.homeAvatarImageView, "field 'homeAvatarImageView'", ImageView.class);
    target.searchRippleView = Utils.findRequiredViewAsType(source, R.id.searchRippleView, "field 'searchRippleView'", RippleView.class);
    target.backRippleView = Utils.findRequiredViewAsType(source, R.id.backRippleView, "field 'backRippleView'", RippleView.class);
    target.tap1TextView = Utils.findRequiredViewAsType(source, R.id.tap1TextView, "field 'tap1TextView'", TextView.class);
    target.tap2TextView = Utils.findRequiredViewAsType(source, R.id.tap2TextView, "field 'tap2TextView'", TextView.class);
    target.tap3TextView = Utils.findRequiredViewAsType(source, R.id.tap3TextView, "field 'tap3TextView'", TextView.class);
    target.lastTapRippleView = Utils.findRequiredViewAsType(source, R.id.lastTapRippleView, "field 'lastTapRippleView'", RippleView.class);
    target.minskRippleView = Utils.findRequiredViewAsType(source, R.id.minskRippleView, "field 'minskRippleView'", RippleView.class);
    target.navRippleView = Utils.findRequiredViewAsType(source, R.id.navRippleView, "field 'navRippleView'", RippleView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
  }

  /**
   * Subclasses that override this must call the superclass version, as CallSuper requires, so
   * these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call arrives after target was nulled below and stops here with an exception instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusView = null;
    target.settingsRippleView = null;
    target.logoImageView = null;
    target.headerView = null;
    target.controlView = null;
    target.menuPanel = null;
    target.prayerRippleView = null;
    target.prayerPressedState = null;
    target.lastTapPressedState = null;
    target.minskPressedState = null;
    target.screenTitleTextView = null;
    target.homeAvatarImageView = null;
    target.searchRippleView = null;
    target.backRippleView = null;
    target.tap1TextView = null;
    target.tap2TextView = null;
    target.tap3TextView = null;
    target.lastTapRippleView = null;
    target.minskRippleView = null;
    target.navRippleView = null;
    target.drawerLayout = null;
    target.searchView = null;

    // Dropping the reference last lets the activity be collected and makes any later unbind fail
    // the check above.
    this.target = null;
  }
}
