/*
 * Fills MotaoefFragment's jobManager field from a Provider, through either injectMembers or the
 * static injectJobManager.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotaoefFragment_MembersInjector
    implements MembersInjector<MotaoefFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public MotaoefFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<MotaoefFragment> create(
      Provider<JobManager> jobManagerProvider) {
    return new MotaoefFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(MotaoefFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected above, and get() is called afresh on each injection.
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      MotaoefFragment instance, Provider<JobManager> jobManagerProvider) {
    // There is no null check here, so a null instance throws a NullPointerException on the
    // assignment.
    instance.jobManager = jobManagerProvider.get();
  }
}
