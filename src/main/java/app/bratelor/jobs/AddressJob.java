package app.bratelor.jobs;

import android.support.annotation.Nullable;
import android.util.Log;

import app.bratelor.api.NetworkService;
import app.bratelor.config.AppRecord;
import app.bratelor.events.JobStopRequest;
import app.bratelor.jobs.base.BaseJob;
import app.bratelor.models.city.CityCountryRsponse;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * AddressJob
 */
public class AddressJob extends BaseJob {
    public static final String TAG = "AddressJob";

    //Request
    Call<CityCountryRsponse> request;

    public AddressJob(int priority) {
        // groupBy(TAG) runs these jobs one at a time, singleInstanceBy(TAG) keeps at most one
        // waiting instance, and requireNetwork holds the job until a connection exists.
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

        // Guarded because EventBus throws when an already registered object registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //Request
        request = NetworkService.getInstance()
                .getAPI().address("https://nominatim.openstreetmap.org/reverse?lat=" +
                        AppRecord.getDouble("latitude", 0.0) + "&lon=" + AppRecord.getDouble("longitude", 0.0) + "&zoom=18&addressdetails=1&format=json");
        // Blocking call on the job thread. The coordinates in the URL default to 0.0 when none are
        // stored.
        Response<CityCountryRsponse> response = request.execute();
        // Only a 200 with an address (none for a place without one, e.g. 0.0) overwrites country
        // and city; any other answer leaves the stored values as they were.
        if (response.code() == 200 && response.body().getAddress() != null) {
            AppRecord.put("country", response.body().getAddress().getCountry());
            // City falls back from state to region, then to an empty string so an older city is
            // not kept.
            if (response.body().getAddress().getState() != null) {
                AppRecord.put("city", response.body().getAddress().getState());
            } else if (response.body().getAddress().getRegion() != null) {
                AppRecord.put("city", response.body().getAddress().getRegion());
            } else {
                AppRecord.put("city", "");
            }

        }

        //send response back to activity
        EventBus.getDefault().post(new CityCountryRsponse());

        // The empty CityCountryRsponse posted above only signals completion on every status; the
        // result itself is read from AppRecord.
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

        // Every subscribed job receives every JobStopRequest; only the matching tag stops this
        // one.
        if (event.getJobTag().equals(AddressJob.TAG)) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {
            }

            if (request != null) {
                // Cancelling makes the blocking execute() in onRun throw, which then goes through
                // shouldReRunOnThrowable.
                request.cancel();
                request = null;
            }
        }
    }

    /**
     * Listeners get the same completion event when the job gives up, so they are not left waiting.
     */
    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        //Job has been cancelled
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new CityCountryRsponse());
    }

    @Override
    protected int getRetryLimit() {
        // Up to 4 runs before the job is cancelled and onCancel fires.
        return 4;
    }

    /**
     * Delay doubles from 1000 ms: 1 s, 2 s, 4 s between runs. Errors that shouldRetry rejects
     * cancel at once.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        //Retry with exponential backoff when the error is retryable
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }
}
