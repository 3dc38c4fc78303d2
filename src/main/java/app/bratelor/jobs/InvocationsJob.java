/*
 * Fetches one page of invocations and broadcasts the result on the default EventBus as an
 * InvocationsResponse. The optional url chosen at construction decides whether the first page,
 * sized by PER_PAGE, or that exact url is requested. onRun subscribes the job, blocks on the call,
 * posts the body stamped 200 or a response carrying the HTTP status, then unsubscribes.
 * stopRequest can cancel the call meanwhile, thrown failures are retried through
 * shouldReRunOnThrowable, and a cancelled job posts code -1.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.config.AppConfig;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.invocations.InvocationsResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class InvocationsJob extends BaseJob {

    public static final String TAG = "InvocationsJob";

    /**
     * Held so stopRequest on the main thread can cancel the call that onRun blocks on.
     */
    Call<InvocationsResponse> request;

    String url;

    public InvocationsJob(int priority, String url) {

        // Requires network, runs serially in its TAG group, keeps one instance per TAG, and is
        // tagged for cancellation by TAG.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));

        this.url = url;
    }

    @Override
    public void onAdded() {
        //pre request job processing
    }

    @Override
    public void onRun() throws Throwable {

        if(!isCancelled()) {

            // Registering first lets a JobStopRequest reach stopRequest during the blocking call;
            // the check stops a rerun registering twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // With a null url only PER_PAGE shapes the request; otherwise the caller's url is used
            // as is.
            if(url == null){

                request = NetworkService.getInstance().getAPI().invocations(AppConfig.PER_PAGE);

            }else {

                request = NetworkService.getInstance().getAPI().invocationsUrl(url);
            }

            Response<InvocationsResponse> response = request.execute();

            // Only 200 exactly is success; a 401, for instance, is posted as new
            // InvocationsResponse(401).
            if(response.code() == 200){

                response.body().setCode(200);
                EventBus.getDefault().post(response.body());

            }else{

                EventBus.getDefault().post(new InvocationsResponse(response.code()));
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
                // The blocked execute in onRun then throws, so the run ends through
                // shouldReRunOnThrowable.
                request.cancel();
                request = null;
            }
        }
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
        EventBus.getDefault().unregister(this);
        // -1 tells subscribers the job was cancelled, as opposed to receiving any HTTP status.
        EventBus.getDefault().post(new InvocationsResponse(-1));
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
