/*
 * Queue job that submits a multipart enquiry and reports over EventBus. A 200 posts the body with
 * code 200; any other status posts a BaseResponse with that status and then, if the error body
 * parses as CodeResponseError JSON, posts that as a second event. onCancel posts -1, and
 * stopRequest cancels the in-flight call.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.BaseResponse;
import app.bratelor.models.CodeResponseError;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * EnquiriesJob
 */
public class EnquiriesJob extends BaseJob {
    public static final String TAG = "EnquiriesJob";

    //Request
    Call<BaseResponse> request;

    /**
     * Held until onRun; the request body is built from it on every run, so each retry sends a
     * freshly built body.
     */
    MultipartBody.Builder builder;

    public EnquiriesJob(int priority, MultipartBody.Builder builder) {
        // Needs network and, through singleInstanceBy(TAG), only one such job waits in the queue
        // at a time.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
        this.builder = builder;
    }

    @Override
    public void onAdded() {
        //Job has been added to queue
    }

    @Override
    public void onRun() throws Throwable {
        //Job logic goes here
        if (isCancelled()) return;

        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering twice would throw, and a retry after a failed execute finds the job
            // still registered.
            EventBus.getDefault().register(this);
        }

        MultipartBody requestBody = builder.build();

        //Request
        request = NetworkService.getInstance()
                .getAPI().enquiries(requestBody);
        Response<BaseResponse> response = request.execute();
        if (response.code() == 200) {

            response.body().setCode(200);
            //send response back to activity
            EventBus.getDefault().post(response.body());

        } else {
            // Posted before parsing, so subscribers receive the status even when the error body
            // cannot be read.
            EventBus.getDefault().post(new BaseResponse(response.code()));

            try {
                ResponseBody responseBody = response.errorBody();
                Gson gson = new Gson();
                TypeAdapter<CodeResponseError> adapter = gson.getAdapter(CodeResponseError.class);
                try {
                    // Reading or parsing problems are caught either just below or by the outer
                    // catch; either way only the status event has gone out.
                    CodeResponseError errorParser = adapter.fromJson(responseBody.string());
                    EventBus.getDefault().post(errorParser);

                } catch (IOException e) {
                    // handle failure to read error
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Reached after either catch, since both swallow error-parsing exceptions; only a throw
        // from execute skips it.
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

        if (event.getJobTag().equals(EnquiriesJob.TAG)) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {
            }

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
        EventBus.getDefault().post(new BaseResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        // Four runs at most before onCancel posts the -1 response.
        return 4;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        //Retry with exponential backoff when the error is retryable
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }
}
