/*
 * Dagger members injector that fills HajTypesFragment's jobManager field from a Provider, calling
 * get() once for each injection. injectMembers rejects a null fragment with a
 * NullPointerException. The static injectJobManager writes the same field without that null check.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HajTypesFragment_MembersInjector
    implements MembersInjector<HajTypesFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public HajTypesFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<HajTypesFragment> create(Provider<JobManager> jobManagerProvider) {
    return new HajTypesFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(HajTypesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      HajTypesFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
