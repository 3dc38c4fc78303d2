/*
 * Dagger members injector that sets HomeFragment's jobManager field from a Provider, which
 * HomeFragment triggers through the app component in onCreate. injectMembers throws a
 * NullPointerException for a null fragment, and the static injectJobManager assigns the field
 * without that check.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public HomeFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Enforced only when assertions are enabled at runtime.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<JobManager> jobManagerProvider) {
    return new HomeFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      HomeFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
