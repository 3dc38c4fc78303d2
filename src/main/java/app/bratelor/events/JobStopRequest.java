package app.bratelor.events;

/**
 * Asks the running job whose TAG equals jobTag to cancel its request.
 */
public class JobStopRequest {
    private String jobTag;

    public JobStopRequest(String jobTag) {
        this.jobTag = jobTag;
    }

    public String getJobTag() {
        return jobTag;
    }
}
