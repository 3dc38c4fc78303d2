/*
 * A named entry whose steps are nested, with each inner list a separate sequence of steps.
 */
package app.bratelor.models.umrah;

import java.util.List;

public class UmrahResponseData {
    private String name;
    private List<List<HajResponseDataSteps>> steps;

    public String getName() {
        return name;
    }

    public List<List<HajResponseDataSteps>> getSteps() {
        return steps;
    }
}
