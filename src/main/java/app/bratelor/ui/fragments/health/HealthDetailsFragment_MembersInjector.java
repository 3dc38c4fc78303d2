/*
 * Assigns HealthDetailsFragment's jobManager from a Provider held since construction.
 * injectMembers throws NullPointerException for a null fragment and otherwise stores the result of
 * get(). The static injectJobManager takes the provider as a parameter and skips the null check.
 * create is a factory that returns a new injector around the given provider.
 */
package app.bratelor.ui.fragments.health;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthDetailsFragment_MembersInjector
    implements MembersInjector<HealthDetailsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public HealthDetailsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Active only with assertions enabled. Without them, a null provider is stored and fails on
    // the first injection.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<HealthDetailsFragment> create(
      Provider<JobManager> jobManagerProvider) {
    return new HealthDetailsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(HealthDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      HealthDetailsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
