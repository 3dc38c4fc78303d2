/*
 * A factory that calls module.jobManager() on every get, so each get builds a new JobManager. A
 * null return throws a NullPointerException with the given message.
 */
package app.bratelor.injection.modules;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_JobManagerFactory implements Factory<JobManager> {
    private final ApplicationModule module;

    public ApplicationModule_JobManagerFactory(ApplicationModule module) {
        // This check only runs when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public JobManager get() {
        return Preconditions.checkNotNull(
                module.jobManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<JobManager> create(ApplicationModule module) {
        return new ApplicationModule_JobManagerFactory(module);
    }
}
