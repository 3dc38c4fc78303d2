/*
 * Launches the app on a fresh start: after injection the activity attaches itself as the
 * presenter's view, and the onStartApplication callback replaces the container's content with the
 * splash fragment. The view is detached again on destroy.
 */
package app.bratelor.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

import app.bratelor.R;
import app.bratelor.mvp.presenter.ApplicationPresenter;
import app.bratelor.mvp.views.ApplicationView;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.SplashFragment;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Inject;

/**
 * Launcher activity: the presenter starts the application here by showing the splash screen.
 */
public class SplashActivity extends BaseActivity implements ApplicationView {

    @Inject
    JobManager jobManager;
    @Inject
    ApplicationPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because presenter is null until it runs.
        getComponent().inject(this);
        presenter.attachView(this);
        // Skipped on recreation, where the fragment manager restores the splash fragment itself
        // rather than adding a second one.
        if (savedInstanceState == null) presenter.init();
    }

    @Override
    public void onStartApplication() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SplashFragment.newInstance())
                .commit();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onArabic() {
    }

    @Override
    public void onEnglish() {
    }

    @Override
    public void onKurdish() {
    }
}
