/*
 * Fills MinskFragment's jobManager field from a Provider. The fragment needs this done before
 * onCreateView queues its job.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinskFragment_MembersInjector implements MembersInjector<MinskFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public MinskFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Checked only when assertions are enabled.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<MinskFragment> create(Provider<JobManager> jobManagerProvider) {
    return new MinskFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(MinskFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection; whether that yields a shared JobManager depends
    // on the provider.
    instance.jobManager = jobManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check on instance.
   */
  public static void injectJobManager(MinskFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
