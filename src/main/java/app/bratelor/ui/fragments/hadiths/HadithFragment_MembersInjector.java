/*
 * Fills HadithFragment's package-visible jobManager field by calling the Provider's get on each
 * injection. It does this either through injectMembers on an instance made by create or the
 * constructor, or through the static injectJobManager.
 */
package app.bratelor.ui.fragments.hadiths;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HadithFragment_MembersInjector implements MembersInjector<HadithFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public HadithFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<HadithFragment> create(Provider<JobManager> jobManagerProvider) {
    return new HadithFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(HadithFragment instance) {
    // A null target fails with an explicit message before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this path does no null check on the target.
   */
  public static void injectJobManager(HadithFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
