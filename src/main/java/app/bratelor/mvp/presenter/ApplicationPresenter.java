/*
 * Presenter that gets its job manager from the app-wide component when built and, on init, tells
 * the attached view the application has started.
 */
package app.bratelor.mvp.presenter;

import app.bratelor.config.AppData;
import app.bratelor.mvp.views.ApplicationView;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Inject;

public class ApplicationPresenter extends BasePresenter<ApplicationView> {

    @Inject
    JobManager jobManager;

    public ApplicationPresenter() {
        AppData.getInstance().getAppComponent().inject(this);
    }

    /**
     * Call only after attachView, since the view from getMvpView is used directly.
     */
    public void init() {
        getMvpView().onStartApplication();
    }

    @Override
    public void attachView(ApplicationView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
