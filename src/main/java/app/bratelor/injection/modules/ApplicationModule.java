/*
 * A Dagger module built around the AppData application, which it supplies as the Context and also
 * uses to configure the job queue.
 */
package app.bratelor.injection.modules;

import android.content.Context;

import app.bratelor.config.AppData;
import app.bratelor.mvp.presenter.ApplicationPresenter;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.network.NetworkUtilImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    private final AppData application;

    public ApplicationModule(AppData application) {
        this.application = application;
    }

    /**
     * The Context handed out is the application object itself, never an activity.
     */
    @Provides
    @Singleton
    Context appContext() {
        return application;
    }

    /**
     * There is one JobManager per component. Consumers grow from 1 up to 3 while the ready jobs
     * per consumer exceed 3. With 7 jobs, 1 consumer (7 per consumer) and then 2 (3.5) each add
     * one, and the cap stops growth at 3. An idle consumer ends after 120 seconds.
     */
    @Provides
    @Singleton
    JobManager jobManager() {
        // Jobs that require the network wait until NetworkUtilImpl reports a connection.
        Configuration configuration = new Configuration.Builder(application)
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120)
                .networkUtil(new NetworkUtilImpl(application))
                .build();
        return new JobManager(configuration);
    }

    /**
     * This provider is unscoped, so each injection gets a new presenter.
     */
    @Provides
    ApplicationPresenter servicesPresenter() {
        return new ApplicationPresenter();
    }
}
