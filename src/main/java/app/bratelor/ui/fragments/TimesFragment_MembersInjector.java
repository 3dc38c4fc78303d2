/*
 * Puts a JobManager into a TimesFragment through Dagger's MembersInjector interface. create wraps
 * a Provider, and each injectMembers call fetches one JobManager from it and stores it in the
 * fragment's jobManager field.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimesFragment_MembersInjector implements MembersInjector<TimesFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public TimesFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // The assert is checked only when Java assertions are enabled. Otherwise a null provider is
    // kept and fails later on get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<TimesFragment> create(Provider<JobManager> jobManagerProvider) {
    return new TimesFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(TimesFragment instance) {
    // A null fragment fails with an explicit message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  /**
   * Static form that sets only the jobManager field, without the null check that injectMembers
   * does.
   */
  public static void injectJobManager(TimesFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
