/*
 * Queue job that loads fatwas either as a page for an id or from a given url, posting the response
 * over EventBus with code 200, the HTTP status, or -1 once cancelled.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.config.AppConfig;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.fatawa.FatawaResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * FatawaJob
 */
public class FatawaJob extends BaseJob {
    public static final String TAG = "FatawaJob";

    //Request
    Call<FatawaResponse> request;

    /**
     * url, when set, takes precedence and id is then ignored.
     */
    String id, url;

    public FatawaJob(int priority, String id, String url) {
        // Needs network; singleInstanceBy(TAG) allows only one waiting copy in the queue.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
        this.id = id;
        this.url = url;
    }

    @Override
    public void onAdded() {
        //Job has been added to queue
    }

    @Override
    public void onRun() throws Throwable {
        //Job logic goes here
        if (isCancelled()) return;

        // Needed on retries: a throw from execute skips the final unregister, and a second
        // register would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //Request
        if (url == null) {
            // With no url, id goes to the API as is, together with AppConfig.PER_PAGE, even when
            // it is null.
            request = NetworkService.getInstance()
                    .getAPI().fatwas(AppConfig.PER_PAGE, id);
        } else {
            request = NetworkService.getInstance()
                    .getAPI().fatwasUrl(url);
        }
        Response<FatawaResponse> response = request.execute();
        if (response.code() == 200) {

            // Lets subscribers tell a success from the status-only response built below.
            response.body().setCode(200);

            //send response back to activity
            EventBus.getDefault().post(response.body());

        } else {
            // Carries the non-200 status, for example 404.
            EventBus.getDefault().post(new FatawaResponse(response.code()));
        }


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

        // Every job receives each JobStopRequest; only one tagged FatawaJob cancels this call.
        if (event.getJobTag().equals(FatawaJob.TAG)) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {
            }

            // Cancel makes the blocking execute throw, so onRun goes through the retry decision.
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
        EventBus.getDefault().post(new FatawaResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        // Four runs at most; then onCancel posts -1.
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        //Retry with exponential backoff when the error is retryable
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }
}
