/*
 * Supplies a ContactUsFragment's jobManager from a provider, either through injectMembers on an
 * instance or through the static injectJobManager. The provider is asked on every injection, so
 * whether fragments share one JobManager depends on the provider.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets jobManager on a ContactUsFragment from the supplied provider.
 */
public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public ContactUsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // This check runs only when Java assertions are enabled.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<ContactUsFragment> create(Provider<JobManager> jobManagerProvider) {
    return new ContactUsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(ContactUsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
