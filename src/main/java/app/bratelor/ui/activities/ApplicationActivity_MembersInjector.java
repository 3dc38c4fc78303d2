/*
 * Fills the job manager and presenter fields of an ApplicationActivity from two Dagger providers
 * held since construction. injectMembers sets both fields in one call, while the two static
 * helpers each set one field from a provider passed in. Every field value comes from a fresh get()
 * call on its provider.
 */
package app.bratelor.ui.activities;

import app.bratelor.mvp.presenter.ApplicationPresenter;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationActivity_MembersInjector implements MembersInjector<ApplicationActivity> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<ApplicationPresenter> presenterProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled.
   */
  public ApplicationActivity_MembersInjector(
      Provider<JobManager> jobManagerProvider, Provider<ApplicationPresenter> presenterProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplicationActivity> create(
      Provider<JobManager> jobManagerProvider, Provider<ApplicationPresenter> presenterProvider) {
    return new ApplicationActivity_MembersInjector(jobManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ApplicationActivity instance) {
    // A null activity fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectJobManager(
      ApplicationActivity instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectPresenter(
      ApplicationActivity instance, Provider<ApplicationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
