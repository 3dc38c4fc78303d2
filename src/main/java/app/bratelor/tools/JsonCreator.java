package app.bratelor.tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCreator {
    String response;
    //this is constructor bring string parameter of response
    public JsonCreator(String response) {
        this.response = response;
    }
    public JSONObject getJsonObject() throws JSONException {
        //this function return simple Json Object
        return new JSONObject(this.response);
    }

    public JSONArray getJSONArray() throws JSONException {
        //this function return Json array , if it is json object then create array and
        //push the json object and return the arrau
        JSONArray data;
        // Non-array input is parsed as one object and wrapped, e.g. {"a":1} becomes [{"a":1}].
        // Invalid JSON still throws JSONException.
        try {
            data = new JSONArray(this.response);
        } catch (Exception e) {
            data = new JSONArray();
            data.put(getJsonObject());
        }
        return data;
    }
}
