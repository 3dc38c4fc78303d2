/*
 * Sets FatawaDetailsFragment's jobManager field from a Provider. Two ways do it: injectMembers on
 * an instance or the static injectJobManager.
 */
package app.bratelor.ui.fragments.fatawa;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FatawaDetailsFragment_MembersInjector implements MembersInjector<FatawaDetailsFragment> {
	private final Provider<JobManager> jobManagerProvider;

	public FatawaDetailsFragment_MembersInjector(Provider<JobManager> jobManagerProvider) {  
	    // Checked only when Java assertions are enabled; otherwise a null provider is stored and
	    // fails at first use.
	    assert jobManagerProvider != null;
	    this.jobManagerProvider = jobManagerProvider;
	}

	public static MembersInjector<FatawaDetailsFragment> create(Provider<JobManager> jobManagerProvider) {
		return new FatawaDetailsFragment_MembersInjector(jobManagerProvider);
	}

  @Override
	public void injectMembers(FatawaDetailsFragment instance) {
		// A null fragment causes a NullPointerException. The static injectJobManager below has no
		// such check.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}  
		instance.jobManager = jobManagerProvider.get();
		
	}

  
	public static void injectJobManager(FatawaDetailsFragment instance, Provider<JobManager> jobManagerProvider) {
		instance.jobManager = jobManagerProvider.get();
	}
}
