/*
 * Fetches the umrah data once and broadcasts the outcome on the default EventBus as an
 * UmrahResponse. onRun subscribes the job, blocks on a Retrofit call, posts the body stamped with
 * code 200 or a new response carrying the HTTP status, then unsubscribes. Meanwhile stopRequest
 * can cancel the call on a JobStopRequest naming this TAG. Thrown failures are retried through
 * shouldReRunOnThrowable, and a job that ends cancelled posts an UmrahResponse with code -1.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.umrah.UmrahResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class UmrahJob extends BaseJob {

    public static final String TAG = "UmrahJob";

    /**
     * Kept so stopRequest on the main thread can cancel the call that onRun blocks on.
     */
    Call<UmrahResponse> request;

    public UmrahJob(int priority) {

        // Requires network; serial within the TAG group, single instance per TAG, and cancellable
        // by TAG.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
    }

    @Override
    public void onAdded() {
        //pre request job processing
    }

    @Override
    public void onRun() throws Throwable {

        if(!isCancelled()) {

            // Subscribing first lets stop events arrive while execute blocks; the check keeps
            // reruns from registering twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            request = NetworkService.getInstance().getAPI().umrah();

            Response<UmrahResponse> response = request.execute();

            // Only 200 exactly is success; a 404 is posted as new UmrahResponse(404).
            if(response.code() == 200){

                response.body().setCode(200);
                EventBus.getDefault().post(response.body());

            }else{

                EventBus.getDefault().post(new UmrahResponse(response.code()));
            }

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
                // The blocked execute then throws, so onRun ends through shouldReRunOnThrowable.
                request.cancel();
                request = null;
            }
        }
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
        EventBus.getDefault().unregister(this);
        // Code -1 tells subscribers the job was cancelled rather than answered with an HTTP
        // status.
        EventBus.getDefault().post(new UmrahResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        // Retries with exponential backoff from a 1000 ms base when BaseJob.shouldRetry accepts
        // the throwable; otherwise cancels, reaching onCancel.
        return shouldRetry(throwable) ?
                RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

}
