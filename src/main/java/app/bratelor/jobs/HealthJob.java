/*
 * Fetches one page of health items and broadcasts the result on the default EventBus as a
 * HealthResponse. The job is built with an id and an optional url; onRun picks the request from
 * them, blocks on it, and posts the body stamped 200 or a new HealthResponse carrying the HTTP
 * status. While onRun runs, stopRequest can cancel the call on a matching JobStopRequest. Thrown
 * failures are retried through shouldReRunOnThrowable, and a job that ends cancelled posts code
 * -1.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.config.AppConfig;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.health.HealthResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HealthJob extends BaseJob {

    public static final String TAG = "HealthJob";

    /**
     * Shared with stopRequest so the main thread can cancel the call onRun is waiting on.
     */
    Call<HealthResponse> request;

    String id;
    /**
     * When set, it replaces the id-based request entirely, so id is ignored.
     */
    String url;

    public HealthJob(int priority, String id, String url) {

        // Needs network; one queued instance per TAG, run serially in the TAG group and
        // cancellable by TAG.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));

        this.id = id;
        this.url = url;
    }

    @Override
    public void onAdded() {
        //pre request job processing
    }

    @Override
    public void onRun() throws Throwable {

        if(!isCancelled()) {

            // Registering before the call lets stopRequest hear stop events during the blocking
            // execute; the check keeps reruns from registering twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // A null url builds the request from PER_PAGE and id; any other value is fetched as
            // given.
            if(url == null){

                request = NetworkService.getInstance().getAPI().healthItems(AppConfig.PER_PAGE, id);

            }else{

                request = NetworkService.getInstance().getAPI().healthItemsUrl(url);
            }

            Response<HealthResponse> response = request.execute();

            // Only exactly 200 is success; a 500, say, is posted as new HealthResponse(500).
            if(response.code() == 200){

                response.body().setCode(200);
                EventBus.getDefault().post(response.body());

            }else{

                EventBus.getDefault().post(new HealthResponse(response.code()));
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
                // Cancelling makes the blocked execute throw, so onRun ends through
                // shouldReRunOnThrowable.
                request.cancel();
                request = null;
            }
        }
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
        EventBus.getDefault().unregister(this);
        // -1 marks the cancelled ending for subscribers, apart from any HTTP status.
        EventBus.getDefault().post(new HealthResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        // Retries with exponential backoff from a 1000 ms base only when BaseJob.shouldRetry
        // accepts the throwable, otherwise cancels and so reaches onCancel.
        return shouldRetry(throwable) ?
                RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

}
