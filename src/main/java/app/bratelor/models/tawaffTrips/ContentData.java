/*
 * Holds one step's content as three strings, invocation, minsk and step, plus an Audio object,
 * each read and set through its own getter and setter.
 */
package app.bratelor.models.tawaffTrips;

public class ContentData {
    /**
     * All four fields start null on a new instance, and nothing here checks or changes the strings
     * that are set.
     */
    private String invocation;
    private String minsk;
    private String step;
    private Audio audio;

    public String getInvocation() {
        return invocation;
    }

    public void setInvocation(String invocation) {
        this.invocation = invocation;
    }

    public String getMinsk() {
        return minsk;
    }

    public void setMinsk(String minsk) {
        this.minsk = minsk;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }
}
