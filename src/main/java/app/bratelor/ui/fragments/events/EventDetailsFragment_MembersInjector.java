/*
 * Sets the jobManager field of an EventDetailsFragment from a Provider of JobManager. create
 * builds an injector around the given provider. injectMembers throws a NullPointerException for a
 * null fragment and otherwise assigns provider.get(). The static injectJobManager assigns the same
 * way without the null check.
 */
package app.bratelor.ui.fragments.events;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailsFragment_MembersInjector
    implements MembersInjector<EventDetailsFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public EventDetailsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<EventDetailsFragment> create(
      Provider<JobManager> jobManagerProvider) {
    return new EventDetailsFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(EventDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      EventDetailsFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
