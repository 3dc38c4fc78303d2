/*
 * Fills MainMapMenuFragment's jobManager field from a Provider, calling get() on each injection
 * rather than once when constructed.
 */
package app.bratelor.ui.fragments.locations;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMapMenuFragment_MembersInjector
    implements MembersInjector<MainMapMenuFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public MainMapMenuFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces later, on
    // the first get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<MainMapMenuFragment> create(
      Provider<JobManager> jobManagerProvider) {
    return new MainMapMenuFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(MainMapMenuFragment instance) {
    // A null target is rejected here, while the static injectJobManager does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      MainMapMenuFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
