/*
 * Sends the stored language for this instance to the server in one synchronous Retrofit call and
 * posts no result event. The job is an EventBus subscriber only while onRun runs, so stopRequest
 * can cancel the call on a JobStopRequest naming this TAG. Thrown failures go through
 * shouldReRunOnThrowable for exponential backoff, and onCancel only unsubscribes.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.config.AppRecord;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.BaseResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class UpdateLanguageJob extends BaseJob {

    public static final String TAG = "UpdateLanguageJob";

    /**
     * Held so stopRequest on the main thread can cancel the call onRun waits on.
     */
    Call<BaseResponse> request;

    String language;

    public UpdateLanguageJob(int priority) {

        // Network required; serial in the TAG group, one queued instance per TAG, cancellable by
        // TAG.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));

        this.language = language;
    }

    @Override
    public void onAdded() {
        //pre request job processing
    }

    @Override
    public void onRun() throws Throwable {

        if(!isCancelled()) {

            // Registering before the call lets stop events arrive during the blocking execute; the
            // check avoids double registration on reruns.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // Both values come from AppRecord at run time, so a language saved after the job was
            // queued is the one sent; missing keys fall back to empty.
            request = NetworkService.getInstance().getAPI().updateLanguage(AppRecord.get("instance.uuid", ""), AppRecord.get("language", ""));

            // The status is not inspected, so a non-2xx reply ends the job normally; only a thrown
            // exception is retried.
            request.execute();

            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopRequest(JobStopRequest stopRequest) {
        Log.d(getClass().getName(), stopRequest.getJobTag());

        if (stopRequest.getJobTag().equals(TAG)) {

            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {}

            if(request != null) {
                // Makes the blocked execute throw, so the run ends through shouldReRunOnThrowable.
                request.cancel();
                request = null;
            }
        }
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRetryLimit() {
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        // Exponential backoff from a 1000 ms base when BaseJob.shouldRetry accepts the throwable;
        // otherwise cancels, reaching onCancel.
        return shouldRetry(throwable) ?
                RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

}
