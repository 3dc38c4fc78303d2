/*
 * Fills the package-visible jobManager field of a MapFragment from a Provider, asking the Provider
 * at each injection.
 */
package app.bratelor.ui.fragments.locations;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public MapFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<JobManager> jobManagerProvider) {
    return new MapFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // jobManager is the only injected member, and a null fragment is rejected before any field is
    // touched.
    instance.jobManager = jobManagerProvider.get();
  }

  /**
   * Performs the same assignment without the null check and without needing an injector instance.
   */
  public static void injectJobManager(
      MapFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
