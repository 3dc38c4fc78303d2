/*
 * Sets the jobManager field of an InvocationsFragment from a Provider of JobManager. create wraps
 * a provider in a new injector. injectMembers rejects a null fragment with a NullPointerException
 * before asking the provider. The static injectJobManager makes the same assignment without that
 * null check, and every call fetches from the provider again.
 */
package app.bratelor.ui.fragments.doaa;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvocationsFragment_MembersInjector
    implements MembersInjector<InvocationsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public InvocationsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<InvocationsFragment> create(
      Provider<JobManager> jobManagerProvider) {
    return new InvocationsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(InvocationsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      InvocationsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
