/*
 * Fetches the landmarks data once and broadcasts the outcome on the default EventBus as a
 * LandmarksResponse. onRun subscribes the job, blocks on a Retrofit call, posts the body stamped
 * with code 200 or a new response carrying the HTTP status, then unsubscribes. During the call
 * stopRequest can cancel it on a JobStopRequest naming this TAG. Thrown failures are retried
 * through shouldReRunOnThrowable, and a job that ends cancelled posts a LandmarksResponse with
 * code -1.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.landmarks.LandmarksResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class LandmarksJob extends BaseJob {

    public static final String TAG = "LandmarksJob";

    /**
     * Shared with stopRequest so the main thread can cancel the call onRun waits on.
     */
    Call<LandmarksResponse> request;

    public LandmarksJob(int priority) {

        // Network required; serial within the TAG group, single instance per TAG, and tagged for
        // cancellation by TAG.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
    }

    @Override
    public void onAdded() {
        //pre request job processing
    }

    @Override
    public void onRun() throws Throwable {

        if(!isCancelled()) {

            // Subscribing before execute lets stop events arrive during the blocking call; the
            // check guards against double registration on reruns.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            request = NetworkService.getInstance().getAPI().landmarks();

            Response<LandmarksResponse> response = request.execute();

            // Only 200 exactly is success; a 503, say, is posted as new LandmarksResponse(503).
            if(response.code() == 200){

                response.body().setCode(200);
                EventBus.getDefault().post(response.body());

            }else{

                EventBus.getDefault().post(new LandmarksResponse(response.code()));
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
                // Makes the blocked execute throw, so onRun ends through shouldReRunOnThrowable.
                request.cancel();
                request = null;
            }
        }
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
        EventBus.getDefault().unregister(this);
        // Code -1 marks a cancelled job for subscribers, apart from any HTTP status.
        EventBus.getDefault().post(new LandmarksResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        // Retries after exponential backoff from a 1000 ms base if BaseJob.shouldRetry accepts the
        // throwable; otherwise cancels, reaching onCancel.
        return shouldRetry(throwable) ?
                RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

}
