/*
 * Fills the jobManager field of a DaysDetailsFragment from a Dagger Provider, taking a fresh value
 * from the provider on every injection.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaysDetailsFragment_MembersInjector implements MembersInjector<DaysDetailsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public DaysDetailsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {  
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<DaysDetailsFragment> create(Provider<JobManager> jobManagerProvider) {
    return new DaysDetailsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(DaysDetailsFragment instance) {
    // Only injectMembers checks for null; the static injectJobManager below would fail on the
    // field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(DaysDetailsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
