/*
 * Fetches the hajj data once and broadcasts the outcome on the default EventBus as a HajResponse.
 * onRun subscribes the job, blocks on a Retrofit call and posts either the body stamped with code
 * 200 or a new HajResponse carrying the HTTP status, then unsubscribes. While subscribed,
 * stopRequest can cancel that call when a JobStopRequest names this TAG. Thrown failures go
 * through shouldReRunOnThrowable, and a job that ends cancelled posts a HajResponse with code -1.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.haj.HajResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HajjJob extends BaseJob {

    public static final String TAG = "HajjJob";

    /**
     * Kept in a field so stopRequest, on the main thread, can cancel the call that onRun is
     * blocked on.
     */
    Call<HajResponse> request;

    public HajjJob(int priority) {

        // Runs only with network, serially within the TAG group, keeping one instance per TAG, and
        // is tagged so it can be cancelled by TAG.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
    }

    @Override
    public void onAdded() {
        //pre request job processing
    }

    @Override
    public void onRun() throws Throwable {

        if(!isCancelled()) {

            // Subscribing before the call lets stopRequest hear stop events while execute blocks;
            // the check avoids a second registration on a rerun.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            request = NetworkService.getInstance().getAPI().hajj();

            Response<HajResponse> response = request.execute();

            // Only exactly 200 counts as success; any other status, e.g. 404, is posted as a new
            // HajResponse holding 404.
            if(response.code() == 200){

                response.body().setCode(200);
                EventBus.getDefault().post(response.body());

            }else{

                EventBus.getDefault().post(new HajResponse(response.code()));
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
                // Cancelling makes the blocked execute in onRun throw, and that throwable then
                // goes through shouldReRunOnThrowable.
                request.cancel();
                request = null;
            }
        }
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
        EventBus.getDefault().unregister(this);
        // Code -1 lets subscribers tell a cancelled job apart from any HTTP status.
        EventBus.getDefault().post(new HajResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        // Reruns after an exponential delay from a 1000 ms base when BaseJob.shouldRetry accepts
        // the throwable; otherwise CANCEL leads to onCancel.
        return shouldRetry(throwable) ?
                RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

}
