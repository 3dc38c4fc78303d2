/*
 * Gives a CongestionPlacesFragment its JobManager from a Provider. An injector made by create
 * writes the field in injectMembers after refusing a null instance. The static injectJobManager
 * writes the field on a given instance directly. Every call takes a new value from get, whatever
 * the provider returns.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CongestionPlacesFragment_MembersInjector implements MembersInjector<CongestionPlacesFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public CongestionPlacesFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<CongestionPlacesFragment> create(Provider<JobManager> jobManagerProvider) {
    return new CongestionPlacesFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(CongestionPlacesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(CongestionPlacesFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
