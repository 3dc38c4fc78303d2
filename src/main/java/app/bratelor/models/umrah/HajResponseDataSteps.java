/*
 * One step with title, description, invocation and mistakes strings and a cover object.
 * UmrahResponseData nests these as a list of lists, and a details screen receives one inner list.
 */
package app.bratelor.models.umrah;

public class HajResponseDataSteps {
    private String title;
    private String description;
    private String invocation;
    private String mistakes;
    private HajResponseDataStepsCover cover;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getInvocation() {
        return invocation;
    }

    public String getMistakes() {
        return mistakes;
    }

    public HajResponseDataStepsCover getCover() {
        return cover;
    }
}
