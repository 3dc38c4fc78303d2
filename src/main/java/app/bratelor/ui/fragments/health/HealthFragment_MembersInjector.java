/*
 * Sets HealthFragment's jobManager from a stored Provider. injectMembers throws for a null
 * fragment and then assigns get(). injectJobManager performs the same assignment with a
 * caller-supplied provider and no null check. create builds an injector around the provider it is
 * given.
 */
package app.bratelor.ui.fragments.health;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthFragment_MembersInjector implements MembersInjector<HealthFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public HealthFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Only evaluated when assertions are enabled at runtime. Otherwise a null provider is not
    // detected until injection.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<HealthFragment> create(Provider<JobManager> jobManagerProvider) {
    return new HealthFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(HealthFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(HealthFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
