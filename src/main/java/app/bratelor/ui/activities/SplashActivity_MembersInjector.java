/*
 * Sets the job manager and presenter fields of a SplashActivity from two Dagger providers kept
 * since construction. injectMembers assigns both at once, and the static helpers each assign one
 * field from a provider given as an argument. Every assignment calls get() on its provider again.
 */
package app.bratelor.ui.activities;

import app.bratelor.mvp.presenter.ApplicationPresenter;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<ApplicationPresenter> presenterProvider;

  /**
   * These asserts catch null providers only when the JVM runs with assertions on.
   */
  public SplashActivity_MembersInjector(
      Provider<JobManager> jobManagerProvider, Provider<ApplicationPresenter> presenterProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<JobManager> jobManagerProvider, Provider<ApplicationPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(jobManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectJobManager(
      SplashActivity instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectPresenter(
      SplashActivity instance, Provider<ApplicationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
