/*
 * Fills HospitalsFragment's package-private jobManager field from a Provider, which is why that
 * field cannot be private. injectMembers rejects a null fragment with NullPointerException, while
 * the static injectJobManager makes the same assignment without that check. Each call asks the
 * Provider again, so whether fragments share one JobManager depends on how the Provider is bound.
 */
package app.bratelor.ui.fragments.hospitals;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HospitalsFragment_MembersInjector implements MembersInjector<HospitalsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public HospitalsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<HospitalsFragment> create(Provider<JobManager> jobManagerProvider) {
      return new HospitalsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(HospitalsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(HospitalsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
