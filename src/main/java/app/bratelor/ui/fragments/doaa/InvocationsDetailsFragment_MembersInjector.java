/*
 * Fills the fragment's jobManager field from a Provider. create wraps the provider, and each
 * injectMembers call fetches a JobManager from it and writes it into the field, throwing
 * NullPointerException for a null fragment.
 */
package app.bratelor.ui.fragments.doaa;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvocationsDetailsFragment_MembersInjector implements MembersInjector<InvocationsDetailsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public InvocationsDetailsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<InvocationsDetailsFragment> create(
      Provider<JobManager> jobManagerProvider) {
    return new InvocationsDetailsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(InvocationsDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  /**
   * Does the same field write without the null check, using a provider passed per call rather than
   * the stored one.
   */
  public static void injectJobManager(
      InvocationsDetailsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
