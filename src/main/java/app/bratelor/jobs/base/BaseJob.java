/*
 * Abstract base for job-queue jobs: it hands Params straight to Job, decides whether a failed run
 * is retried from the thrown error, and offers an empty inject hook plus two priority levels.
 */
package app.bratelor.jobs.base;

import app.bratelor.injection.componentes.AppComponent;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseJob extends Job {

    public BaseJob(Params params) {
        super(params);
    }

    //a network error decides for itself whether a retry makes sense
    //any other error is retried
    protected boolean shouldRetry(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            NetworkException e = (NetworkException) throwable;
            return e.shouldRetry();
        } else {
            return true;
        }
    }

    /**
     * Empty here, so a job that does not override it receives nothing from the component.
     */
    public void inject(AppComponent appComponent) {
    }

    public static final int UI_HIGH = 10;
    public static final int BACKGROUND = 1;

    /**
     * SOURCE retention drops this annotation at compile time, so it only marks usage and has no
     * effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {
    }

}
