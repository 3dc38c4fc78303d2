/*
 * An error shape made of a message plus a map from each key to its list of error texts.
 */
package app.bratelor.models;

import java.util.List;
import java.util.Map;

public class CodeResponseError {
    private String message;
    private Map<String, List<String>> errors;

    public String getMessage() {
        return message;
    }

    public Map<String, List<String>> getErrors() {
        return errors;
    }
}
