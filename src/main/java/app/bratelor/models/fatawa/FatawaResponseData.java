/*
 * Carries a question and an answer as a Parcelable. writeToParcel writes the question and then the
 * answer, and the Parcel constructor reads them back in that same order. A change to one side must
 * be matched on the other, or the fields come back swapped or shifted.
 */
package app.bratelor.models.fatawa;

import android.os.Parcel;
import android.os.Parcelable;

public class FatawaResponseData implements Parcelable {
    private String question;
    private String answer;

    protected FatawaResponseData(Parcel in) {
        question = in.readString();
        answer = in.readString();
    }

    /**
     * Android finds this field by its exact name when it rebuilds the object from a Parcel.
     * newArray serves typed array creation.
     */
    public static final Creator<FatawaResponseData> CREATOR = new Creator<FatawaResponseData>() {
        @Override
        public FatawaResponseData createFromParcel(Parcel in) {
            return new FatawaResponseData(in);
        }

        @Override
        public FatawaResponseData[] newArray(int size) {
            return new FatawaResponseData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
    }

    /**
     * Zero means the parcel holds no file descriptors.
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
