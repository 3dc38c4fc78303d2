/*
 * Fills MenuAdapter's jobManager field from a Provider: create wraps the provider, and
 * injectMembers asks it for a JobManager on each call, so whether adapters share one instance
 * depends on the provider's scope.
 */
package app.bratelor.ui.adapters;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuAdapter_MembersInjector implements MembersInjector<MenuAdapter> {
  private final Provider<JobManager> jobManagerProvider;

  public MenuAdapter_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<MenuAdapter> create(Provider<JobManager> jobManagerProvider) {
    return new MenuAdapter_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(MenuAdapter instance) {
    // A null adapter fails at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }
}
