/*
 * Fills SubHealthFragment's package-private jobManager field from a Provider, which is why that
 * field cannot be private. injectMembers rejects a null fragment with NullPointerException, while
 * the static injectJobManager makes the same assignment without that check. Each call asks the
 * Provider again, so whether fragments share one JobManager depends on how the Provider is bound.
 */
package app.bratelor.ui.fragments.health;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubHealthFragment_MembersInjector implements MembersInjector<SubHealthFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public SubHealthFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<SubHealthFragment> create(Provider<JobManager> jobManagerProvider) {
      return new SubHealthFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(SubHealthFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(SubHealthFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
