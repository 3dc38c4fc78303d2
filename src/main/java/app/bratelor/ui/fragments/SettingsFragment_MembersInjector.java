/*
 * Gives a SettingsFragment its JobManager by setting the jobManager field from a Provider. The
 * injector instance's injectMembers and the static injectJobManager do the same assignment.
 */
package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public SettingsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // The check only runs when Java assertions are enabled.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<JobManager> jobManagerProvider) {
    return new SettingsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Rejects a null fragment with a descriptive message before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  /**
   * Does not check instance, so a null fragment surfaces as a NullPointerException at the
   * assignment.
   */
  public static void injectJobManager(
      SettingsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
