package app.bratelor.ui.fragments;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookAddressFragment_MembersInjector implements MembersInjector<BookAddressFragment> {
  private final Provider<JobManager> jobManagerProvider;

  public BookAddressFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<BookAddressFragment> create(Provider<JobManager> jobManagerProvider) {
    return new BookAddressFragment_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(BookAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; whether the JobManager is shared depends on the provider's scope.
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(
      BookAddressFragment instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
