/*
 * Fetches the question list once and broadcasts the outcome on the default EventBus as a
 * QuestionResponse. onRun subscribes the job, blocks on a Retrofit call, posts the body stamped
 * with code 200 or a new response carrying the HTTP status, then unsubscribes. While it waits,
 * stopRequest can cancel the call on a JobStopRequest naming this TAG. Thrown failures are retried
 * through shouldReRunOnThrowable, and a job that ends cancelled posts a QuestionResponse with code
 * -1.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.questions.QuestionResponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class QuestionsJob extends BaseJob {

    public static final String TAG = "QuestionsJob";

    /**
     * Kept so stopRequest on the main thread can cancel the call onRun is blocked on.
     */
    Call<QuestionResponse> request;

    public QuestionsJob(int priority) {

        // Runs only with network, serially in the TAG group, one instance per TAG, and cancellable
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

            // Registering first lets stopRequest hear stop events during the blocking call; the
            // check prevents double registration on reruns.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            request = NetworkService.getInstance().getAPI().faqItems();

            Response<QuestionResponse> response = request.execute();

            // Only 200 exactly is success; a 403, for example, is posted as new
            // QuestionResponse(403).
            if(response.code() == 200){

                response.body().setCode(200);
                EventBus.getDefault().post(response.body());

            }else{

                EventBus.getDefault().post(new QuestionResponse(response.code()));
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
                // Makes the blocked execute in onRun throw, sending the run through
                // shouldReRunOnThrowable.
                request.cancel();
                request = null;
            }
        }
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
        EventBus.getDefault().unregister(this);
        // -1 lets subscribers tell a cancelled job from any HTTP status.
        EventBus.getDefault().post(new QuestionResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        // Exponential backoff from a 1000 ms base when BaseJob.shouldRetry accepts the throwable;
        // otherwise CANCEL, which leads to onCancel.
        return shouldRetry(throwable) ?
                RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

}
