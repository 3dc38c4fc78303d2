/*
 * Declares a network-bound job grouped and single-instanced under the name LogoutJob, with no
 * tags; its run and cancel hooks hold no statements, so running it sends no request and posts no
 * event.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;

import app.bratelor.jobs.base.BaseJob;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class LogoutJob extends BaseJob {

    public LogoutJob(int priority) {

        // The literal name serves as both group and single-instance id, so only one instance of it
        // is queued at a time.
        super(new Params(priority).requireNetwork().groupBy("LogoutJob").singleInstanceBy("LogoutJob"));
    }

    @Override
    public void onAdded() {
        //pre request job processing
    }

    @Override
    public void onRun() throws Throwable {

    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {

    }

    @Override
    protected int getRetryLimit() {
        return 3;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        // Exponential backoff from a 1000 ms base when BaseJob.shouldRetry accepts the throwable,
        // within the retry limit of 3; otherwise cancels.
        return shouldRetry(throwable) ?
                RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

}
