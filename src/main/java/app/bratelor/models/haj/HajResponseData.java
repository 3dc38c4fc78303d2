/*
 * Holds a list of steps, each reusing the UmrahResponseData shape of a name plus nested step
 * lists.
 */
package app.bratelor.models.haj;

import app.bratelor.models.umrah.UmrahResponseData;

import java.util.List;

public class HajResponseData {
    private List<UmrahResponseData> steps;

    public List<UmrahResponseData> getSteps() {
        return steps;
    }
}
