/*
 * Queue job that fetches congestion places and posts the result over EventBus: the 200 body marked
 * with code 200, a CongestionPlacesResponse holding the HTTP status otherwise, or code -1 from
 * onCancel.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.congestion.CongestionPlacesResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * CongestionPlacesJob
 */
public class CongestionPlacesJob extends BaseJob {
    public static final String TAG = "CongestionPlacesJob";

    //Request
    Call<CongestionPlacesResponse> request;

    public CongestionPlacesJob(int priority) {
        // Requires network; singleInstanceBy(TAG) keeps at most one waiting copy of this job in
        // the queue.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
    }

    @Override
    public void onAdded() {
        //Job has been added to queue
    }

    @Override
    public void onRun() throws Throwable {
        //Job logic goes here
        if (isCancelled()) return;

        // Guarded because a retry after a thrown execute finds the job still registered, and a
        // second register would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //Request
        request = NetworkService.getInstance()
                .getAPI().congestionPlaces();
        Response<CongestionPlacesResponse> response = request.execute();
        if (response.code() == 200) {

            // Subscribers rely on this code to tell a success from an error response, since both
            // are posted as the same type.
            response.body().setCode(200);

            //send response back to activity
            EventBus.getDefault().post(response.body());

        } else {
            EventBus.getDefault().post(new CongestionPlacesResponse(response.code()));
        }

        // Skipped when execute throws; the job then stays registered for the retry.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Listens to the JobStopRequest and cancels the running request
     *
     * @param event JobStopRequest
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopRequest(JobStopRequest event) {
        Log.d(getClass().getName(), event.getJobTag());

        // Only stop requests carrying this job's tag act here.
        if (event.getJobTag().equals(CongestionPlacesJob.TAG)) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {
            }

            // Cancelling aborts the blocking execute in onRun, whose exception reaches
            // shouldReRunOnThrowable.
            if (request != null) {
                request.cancel();
                request = null;
            }
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        //Job has been cancelled
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new CongestionPlacesResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        // At most four runs; once they are used up the queue calls onCancel, which posts -1.
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        //Retry with exponential backoff when the error is retryable
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }
}
