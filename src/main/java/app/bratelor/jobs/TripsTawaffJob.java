/*
 * Fetches the tawaff trips once and broadcasts the outcome on the default EventBus as a
 * TawaffTripsResponse. onRun subscribes the job, blocks on a Retrofit call, posts the body stamped
 * with code 200 or a new response carrying the HTTP status, then unsubscribes. During the call
 * stopRequest can cancel it on a JobStopRequest naming this TAG. Thrown failures are retried
 * through shouldReRunOnThrowable, and a job that ends cancelled posts a TawaffTripsResponse with
 * code -1.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.tawaffTrips.TawaffTripsResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class TripsTawaffJob extends BaseJob {

    public static final String TAG = "TripsTawaffJob";

    /**
     * Shared with stopRequest so the main thread can cancel the call onRun waits on.
     */
    Call<TawaffTripsResponse> request;

    public TripsTawaffJob(int priority) {

        // Network required; runs serially in the TAG group, one instance per TAG, tagged for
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

            // Registering before execute lets stop events reach stopRequest during the blocking
            // call; the check avoids a second registration on reruns.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            request = NetworkService.getInstance().getAPI().tawaffTrips();

            Response<TawaffTripsResponse> response = request.execute();

            // Only exactly 200 is success; a 500 is posted as new TawaffTripsResponse(500).
            if(response.code() == 200){

                response.body().setCode(200);
                EventBus.getDefault().post(response.body());

            }else{

                EventBus.getDefault().post(new TawaffTripsResponse(response.code()));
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
                // Makes the blocked execute throw, so the run ends through shouldReRunOnThrowable.
                request.cancel();
                request = null;
            }
        }
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
        EventBus.getDefault().unregister(this);
        // -1 marks the cancelled ending for subscribers, distinct from any HTTP status.
        EventBus.getDefault().post(new TawaffTripsResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        // Exponential backoff from a 1000 ms base when BaseJob.shouldRetry accepts the throwable;
        // otherwise CANCEL, which reaches onCancel.
        return shouldRetry(throwable) ?
                RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

}
