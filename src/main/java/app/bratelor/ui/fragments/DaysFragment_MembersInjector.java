/*
 * Fills the jobManager field of a DaysFragment from a Dagger Provider; each injectMembers call
 * takes a new value from the provider and rejects a null instance.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaysFragment_MembersInjector implements MembersInjector<DaysFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public DaysFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {  
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<DaysFragment> create(Provider<JobManager> jobManagerProvider) {
    return new DaysFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(DaysFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null before writing the field.
   */
  public static void injectJobManager(DaysFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
