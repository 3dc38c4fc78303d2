/*
 * Carries a question and an answer as a Parcelable. The Parcel constructor must read the fields in
 * the same order writeToParcel writes them, question first and then answer. If either side changes
 * alone, the fields come back swapped or shifted when the object is rebuilt.
 */
package app.bratelor.models.questions;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionResponseData implements Parcelable {
    private String question;
    private String answer;

    protected QuestionResponseData(Parcel in) {
        question = in.readString();
        answer = in.readString();
    }

    /**
     * Android locates this field by the exact name CREATOR when it unparcels the object. newArray
     * supplies typed arrays for lists.
     */
    public static final Creator<QuestionResponseData> CREATOR = new Creator<QuestionResponseData>() {
        @Override
        public QuestionResponseData createFromParcel(Parcel in) {
            return new QuestionResponseData(in);
        }

        @Override
        public QuestionResponseData[] newArray(int size) {
            return new QuestionResponseData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
