/*
 * Fills AboutFragment's jobManager field from a Provider. injectMembers first rejects a null
 * target, while the static injectJobManager assigns directly without that check. Each call asks
 * the provider again, so whether one JobManager is shared depends on that provider.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public AboutFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<JobManager> jobManagerProvider) {
    return new AboutFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      AboutFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
