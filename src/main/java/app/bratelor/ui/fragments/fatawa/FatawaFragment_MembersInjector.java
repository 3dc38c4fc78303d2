/*
 * Sets FatawaFragment's jobManager field by asking the provider given at construction.
 */
package app.bratelor.ui.fragments.fatawa;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FatawaFragment_MembersInjector implements MembersInjector<FatawaFragment> {
	private final Provider<JobManager> jobManagerProvider;

	public FatawaFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {  
	    // The assert is checked only when Java assertions are enabled.
	    assert jobManagerProvider != null;
	    this.jobManagerProvider = jobManagerProvider;
	}

	public static MembersInjector<FatawaFragment> create(Provider<JobManager> jobManagerProvider) {
		return new FatawaFragment_MembersInjector(jobManagerProvider);
	}

  @Override
	public void injectMembers(FatawaFragment instance) {
		// A null fragment causes a NullPointerException, and a non-null one gets the provider's
		// JobManager.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}  
		instance.jobManager = jobManagerProvider.get();
		
	}

  
	public static void injectJobManager(FatawaFragment instance, Provider<JobManager> jobManagerProvider) {
		instance.jobManager = jobManagerProvider.get();
	}
}
