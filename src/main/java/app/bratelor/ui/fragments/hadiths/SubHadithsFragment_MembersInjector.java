/*
 * Fills SubHadithsFragment's package-private jobManager field from a Provider. injectMembers
 * rejects a null fragment and then assigns jobManagerProvider.get(). injectJobManager does the
 * same assignment using a provider passed per call and has no null check. create simply wraps the
 * provider.
 */
package app.bratelor.ui.fragments.hadiths;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubHadithsFragment_MembersInjector
    implements MembersInjector<SubHadithsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public SubHadithsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Checked only when the runtime has assertions enabled. Otherwise a null provider is accepted
    // and fails later in get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<SubHadithsFragment> create(
      Provider<JobManager> jobManagerProvider) {
    return new SubHadithsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(SubHadithsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      SubHadithsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
