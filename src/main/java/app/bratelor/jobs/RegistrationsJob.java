/*
 * Reads the device id, token, instance uuid and language from AppRecord and sends them, with the
 * platform string "android", in one synchronous Retrofit call. The job is an EventBus subscriber
 * only while onRun runs, which lets stopRequest cancel that call on a JobStopRequest naming this
 * TAG. Thrown failures go through shouldReRunOnThrowable for exponential backoff under a retry
 * limit of 4.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.config.AppRecord;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.register.RegisterResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Sends device registration and posts nothing: the response is discarded, and onCancel only unregisters.
 */
public class RegistrationsJob extends BaseJob {

    public static final String TAG = "RegistrationsJob";

    /**
     * Held so stopRequest on the main thread can cancel the call onRun blocks on.
     */
    Call<RegisterResponse> request;

    public RegistrationsJob(int priority) {

        // Needs network; serial in the TAG group, one queued instance per TAG, cancellable by TAG.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
    }

    @Override
    public void onAdded() {
        //pre request job processing
    }

    @Override
    public void onRun() throws Throwable {

        if(!isCancelled()) {

            // Subscribing before the call lets stop events arrive while execute blocks; the check
            // avoids registering twice on a rerun.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // Values are read when the job runs, not when it is queued; missing keys fall back to
            // empty, and language falls back to "ar".
            request = NetworkService.getInstance().getAPI().registrations(AppRecord.get("device.id", ""),
                    AppRecord.get("fcm.token", ""),
                    "android",
                    AppRecord.get("instance.uuid", ""),
                    AppRecord.get("language", "ar"));

            // The status is not inspected, so a non-2xx reply ends the job normally; only a thrown
            // exception reaches shouldReRunOnThrowable.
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

        // Retries after exponential backoff from a 1000 ms base when BaseJob.shouldRetry accepts
        // the throwable; otherwise cancels, reaching onCancel.
        return shouldRetry(throwable) ?
                RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

}
