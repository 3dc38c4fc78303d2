/*
 * Base for activities: it wraps the context for Calligraphy fonts. In onCreate it sets the layout
 * from getContentViewId, binds views with ButterKnife, passes itself to
 * AppFactory.determineAppLanguage and builds a Dagger ActivityComponent on the application's
 * component. Each onStart makes a new random session id. Each onStop first tells registered
 * lifecycle listeners, then cancels job manager jobs tagged with that id and forgets all
 * listeners. getComponent returns null until onCreate has run, and getSessionId returns null until
 * the first onStart.
 */
package app.bratelor.ui.activities.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppFactory;
import app.bratelor.config.AppLanguage;
import app.bratelor.config.AppRecord;
import app.bratelor.events.NetworkOperationEvent;
import app.bratelor.injection.componentes.ActivityComponent;
import app.bratelor.injection.componentes.DaggerActivityComponent;
import app.bratelor.tools.LifecycleListener;
import app.bratelor.tools.LifecycleProvider;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.birbit.android.jobqueue.TagConstraint;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider, AppLanguage
{
    /**
     * Confirm button label for the dialog shown by onFailureLogin.
     */
    String confirmBtnText = "ok";
    public SweetAlertDialog dialog;


    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Returns the stored counter and saves it plus one, so repeated calls hand out rising values;
     * with nothing stored, the first call returns 10 and leaves 11 behind.
     */
    public static int getPriority() {
        int priority = AppRecord.getInt("priority", 10);
        AppRecord.putInt("priority", priority + 1);
        return priority;
    }

    // Component provided to subclasses for injection.
    private ActivityComponent mComponent;

    // The session identifier that represents this activity. It is used
    // as a tag for the jobs of this activity, so they can be cancelled
    // with TagConstraint.ALL when the activity stops.
    private String mSessionId;

    /**
     * A copy-on-write list lets listeners be added or removed while onStop is iterating, without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<LifecycleListener> mLifecycleListeners = new CopyOnWriteArrayList<>();

    public void open(Class activity) {
        startActivity(new Intent(this, activity));
    }

    protected abstract int getContentViewId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before injectViews, because ButterKnife finds the bound views in
        // it.
        setContentView(getContentViewId());
        injectViews();
        AppFactory.determineAppLanguage(this);

        // Build the component for injecting into this activity
        mComponent = DaggerActivityComponent.builder()
                .appComponent(getApp().getAppComponent())
                .build();
    }

    private void injectViews() {
        ButterKnife.bind(this);
    }

    protected AppData getApp() {
        return (AppData) getApplicationContext();
    }

    protected ActivityComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Every time this activity starts, give it a new session id
        mSessionId = UUID.randomUUID().toString();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Listeners run before the jobs are cancelled and the list is cleared, so each one hears
        // of this stop once. After a restart they must register again.
        for (LifecycleListener callback : mLifecycleListeners) {
            callback.onProviderStopped();
        }

        // Now that we are stopping, remove this session's jobs from the job manager.
        getComponent().jobManager().cancelJobsInBackground(null, TagConstraint.ALL, mSessionId);
        mLifecycleListeners.clear();
    }

    /**
     * Makes view visible and shows an error dialog titled with msg; confirming dismisses the
     * dialog and hides view again.
     */
    public void onFailureLogin(final View view, String msg) {
        view.setVisibility(View.VISIBLE);
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(msg)
                .setContentText("")
                .setConfirmText(confirmBtnText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        view.setVisibility(View.GONE);
                    }
                })
                .show();
    }

    protected int getActionBarSize() {
        final TypedValue typedValue = new TypedValue();
        final int[] actionBarSizeAttr = new int[]{R.attr.actionBarSize};
        final int indexOfAttrActionBarSize = 0;
        // The TypedArray is recycled below once it has been read; getDimensionPixelSize yields -1
        // when the attribute has no value.
        final TypedArray a = obtainStyledAttributes(typedValue.data, actionBarSizeAttr);
        final int actionBarSize = a.getDimensionPixelSize(indexOfAttrActionBarSize, -1);
        a.recycle();
        return actionBarSize;
    }

    /**
     * The body is empty, so events of this type delivered to this method do nothing unless a
     * subclass overrides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkOperationEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected int getScreenHeight() {
        // The content view has height 0 until it has been laid out, so this is only meaningful
        // after layout.
        return findViewById(android.R.id.content).getHeight();
    }

    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public void addLifecycleListener(LifecycleListener lifecycleListener) {
        mLifecycleListeners.add(lifecycleListener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener lifecycleListener) {
        mLifecycleListeners.remove(lifecycleListener);
    }
}
