/*
 * Sets the jobManager field of an ApplicationPresenter from a provider: create wraps the provider,
 * and injectMembers or the static injectJobManager asks the provider for an instance on each call.
 */
package app.bratelor.mvp.presenter;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationPresenter_MembersInjector
        implements MembersInjector<ApplicationPresenter> {
    private final Provider<JobManager> jobManagerProvider;

    public ApplicationPresenter_MembersInjector(Provider<JobManager> jobManagerProvider) {
        assert jobManagerProvider != null;
        this.jobManagerProvider = jobManagerProvider;
    }

    public static MembersInjector<ApplicationPresenter> create(
            Provider<JobManager> jobManagerProvider) {
        return new ApplicationPresenter_MembersInjector(jobManagerProvider);
    }

    @Override
    public void injectMembers(ApplicationPresenter instance) {
        // Rejects a null target with an exception before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.jobManager = jobManagerProvider.get();
    }

    /**
     * Same assignment as injectMembers but with no null check, taking the provider as an argument.
     */
    public static void injectJobManager(
            ApplicationPresenter instance, Provider<JobManager> jobManagerProvider) {
        instance.jobManager = jobManagerProvider.get();
    }
}
