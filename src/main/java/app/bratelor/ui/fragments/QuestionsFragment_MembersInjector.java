/*
 * Supplies a QuestionsFragment with its JobManager by writing the fragment's jobManager field from
 * a Provider. This happens either through an injector instance or through the static
 * injectJobManager helper.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionsFragment_MembersInjector implements MembersInjector<QuestionsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public QuestionsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<QuestionsFragment> create(Provider<JobManager> jobManagerProvider) {
    return new QuestionsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(QuestionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection. Whether instances are shared depends on the provider.
    instance.jobManager = jobManagerProvider.get();
  }

  /**
   * Unlike injectMembers, it does not check instance, so a null instance fails with a plain
   * NullPointerException at the field write.
   */
  public static void injectJobManager(QuestionsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
