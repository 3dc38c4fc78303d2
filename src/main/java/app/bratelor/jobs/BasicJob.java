/*
 * Background queue job that fetches the basics payload, replaces the stored translations,
 * languages and notification areas in Realm, and reports the outcome over EventBus. onRun
 * registers on the bus so stopRequest can cancel the in-flight call, then posts the 200 body or a
 * BasicsResponse holding the HTTP code; onCancel posts -1.
 */
package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.events.AreaEvents;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.models.basics.BasicsResponseNotification_areas;
import app.bratelor.models.basics.Language;
import app.bratelor.models.basics.Word;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * BasicJob
 */
public class BasicJob extends BaseJob {
    public static final String TAG = "BasicJob";

    //Request
    Call<BasicsResponse> request;

    /**
     * Copied onto the 200 response body before posting; stays 0 unless the two-int constructor
     * sets it.
     */
    int restartFlag = 0;

    /**
     * When true, a 200 response also posts an AreaEvents; false unless the boolean constructor
     * sets it.
     */
    boolean showGeo;

    public BasicJob(int priority) {
        // The job waits for network, runs in the TAG group, and singleInstanceBy(TAG) keeps only
        // one such job waiting in the queue.
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
    }

    public BasicJob(int priority, int restartFlag) {
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
        this.restartFlag = restartFlag;
    }

    public BasicJob(int priority, boolean showGeo) {
        super(new Params(priority).requireNetwork().groupBy(TAG).singleInstanceBy(TAG).addTags(TAG));
        this.showGeo = showGeo;
    }

    @Override
    public void onAdded() {
        //Job has been added to queue
    }

    @Override
    public void onRun() throws Throwable {
        //Job logic goes here
        if (isCancelled()) return;

        // The check matters on retries: if execute throws, the unregister at the end is skipped,
        // so the job is still registered and registering again would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //Request
        request = NetworkService.getInstance()
                .getAPI().basic();
        Response<BasicsResponse> response = request.execute();
        if (response.code() == 200) {

            response.body().setRestartFlag(restartFlag);

            response.body().setCode(200);

            // Only the first translation keyed a192 is stored under battery.msg; without one the
            // stored value is left as it was.
            for (Word word : response.body().getTranslations()) {
                if (word.getKey().equals("a192")) {
                    AppRecord.put("battery.msg", word.getValue());
                    break;
                }
            }

            //Save data to REALM DB
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();

                realm.beginTransaction();

                // Clearing and refilling in one transaction means records absent from the new
                // payload do not survive.
                realm.delete(Word.class);
                realm.delete(Language.class);
                realm.delete(BasicsResponseNotification_areas.class);

                realm.copyToRealmOrUpdate(response.body().getNotification_areas());
                realm.copyToRealmOrUpdate(response.body().getTranslations());
                realm.copyToRealmOrUpdate(response.body().getLanguages());

                realm.commitTransaction();

                //Reset App Dictionary
                AppDictionary.reset();
                // Runs only once the commit has succeeded, because an exception jumps straight to
                // the catch.
                AppDictionary.getInstance();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null && !realm.isClosed()) {
                    realm.close();
                }
            }

            //send response back to activity
            EventBus.getDefault().post(response.body());

            if (showGeo) {
                //send areas back to activity
                EventBus.getDefault().post(new AreaEvents(response.body().getNotification_areas()));
            }

        } else {
            // Subscribers see the HTTP status, such as 500, whereas onCancel posts -1 for a
            // cancelled job.
            EventBus.getDefault().post(new BasicsResponse(response.code()));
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

        // Every job subscribes to the same JobStopRequest, so the tag check limits this handler to
        // requests aimed at BasicJob.
        if (event.getJobTag().equals(BasicJob.TAG)) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {
            }

            // Cancelling makes the blocking execute on the job thread throw, which then passes
            // through shouldReRunOnThrowable.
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
        EventBus.getDefault().post(new BasicsResponse(-1));
    }

    @Override
    protected int getRetryLimit() {
        return 4;
    }

    /**
     * The backoff starts at 1000 ms and doubles per run, so the third run waits 4000 ms; a
     * non-retryable throwable cancels the job at once.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        //Retry with exponential backoff when the error is retryable
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }
}
