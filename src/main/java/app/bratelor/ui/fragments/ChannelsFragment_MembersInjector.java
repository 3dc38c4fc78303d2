/*
 * Fills ChannelsFragment's jobManager field from a Provider. injectMembers throws
 * NullPointerException for a null target, while the static injectJobManager assigns directly
 * without that check. Each call asks the provider again, so whether one JobManager is shared
 * depends on that provider.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsFragment_MembersInjector implements MembersInjector<ChannelsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public ChannelsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<ChannelsFragment> create(Provider<JobManager> jobManagerProvider) {
    return new ChannelsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(ChannelsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      ChannelsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
