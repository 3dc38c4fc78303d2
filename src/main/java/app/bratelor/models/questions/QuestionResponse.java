/*
 * A list of question entries plus an integer code. The constructor sets only the code, so getData
 * returns null on such an instance.
 */
package app.bratelor.models.questions;

import java.util.List;

public class QuestionResponse {
    private List<QuestionResponseData> data;
    private int code;

    public QuestionResponse(int code) {
        this.code = code;
    }

    public List<QuestionResponseData> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
