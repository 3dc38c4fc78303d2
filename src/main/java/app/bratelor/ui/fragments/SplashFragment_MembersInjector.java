/*
 * Sets the jobManager field of a SplashFragment from a Provider given at construction.
 * injectMembers throws NullPointerException for a null fragment, while the static injectJobManager
 * takes its own provider and does no null check.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public SplashFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<JobManager> jobManagerProvider) {
    return new SplashFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so every fragment receives whatever the provider returns
    // at that time.
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(SplashFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
