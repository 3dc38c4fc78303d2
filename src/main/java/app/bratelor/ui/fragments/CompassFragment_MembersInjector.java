/*
 * Gives a CompassFragment its JobManager from a Provider. create wraps the provider in an injector
 * whose injectMembers writes instance.jobManager, while the static injectJobManager does the same
 * for a given instance without an injector. Each injection calls get on the provider again.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompassFragment_MembersInjector implements MembersInjector<CompassFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public CompassFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // This check runs only when Java assertions are enabled.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<CompassFragment> create(Provider<JobManager> jobManagerProvider) {
    return new CompassFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(CompassFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(CompassFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
