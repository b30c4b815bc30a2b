/*
 * Converts a tag-list response into a TagListResponse and hands it to the wrapped Callback. When
 * k_2.N(data) is true, each entry of data.list becomes a TagInfo; otherwise the body's own code
 * and message are passed through. Parse errors and transport failures both produce code 1002, and
 * each call to onSuccess or onFailure delivers exactly one result.
 */
package app.drama3;

import app.util.LogUtils;

import j.drama.play.jowosdk.entity.response.TagInfo;
import j.drama.play.jowosdk.entity.response.TagListResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TagListCallback extends StringResponseCallback {

    public final Callback callback;

    public TagListCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object o) {
        String data = (String) o;
        if (com.facebook.appevents.k_2.N(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject listObject = jsonObject.getJSONObject("data");
                JSONArray listArray = listObject.getJSONArray("list");
                ArrayList<TagInfo> tagInfos = new ArrayList<>();
                // The response holds the same list the loop fills, so it is complete by the time
                // it is delivered.
                TagListResponse tagListResponse = new TagListResponse(tagInfos);
                for (int i = 0; i < listArray.length(); ++i) {
                    JSONObject tag = listArray.getJSONObject(i);
                    int tagTypeId = tag.optInt("tagTypeId", 0);
                    // The server's tagName field fills the name argument. Missing ids default to 0
                    // and missing strings to an empty string.
                    String tagTypeName = tag.optString("tagName");
                    String language = tag.optString("language");
                    int tagId = tag.optInt("tagId", 0);
                    // The constructor takes tagId, language, name and then type id, which is not
                    // the order in which the fields are read above.
                    TagInfo tagInfo = new TagInfo(tagId, language, tagTypeName, tagTypeId);
                    tagInfos.add(tagInfo);
                }

                Result<TagListResponse> result = new Result<>(0, "OK", tagListResponse);
                callback.result(result);
            } catch (Exception e) {
                // A missing data object or list array, or a list entry that is not an object, ends
                // up here as code 1002.
                Result result = new Result(1002, LogUtils.appendMessage(e, new StringBuilder("request fail ")));
                callback.result(result);
            }
        } else {
            try {
                // The code defaults to 0 and the message to an empty string when the error body
                // lacks them. A body that is not JSON gives 1002 with the parser's message.
                JSONObject jsonObject = new JSONObject(data);
                String message = jsonObject.optString("message", "");
                int code = jsonObject.optInt("code", 0);
                Result result = new Result(code, message);
                callback.result(result);
            } catch (JSONException e) {
                Result result = new Result(1002, "request fail " + e.getMessage());
                callback.result(result);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        com.facebook.appevents.k_2.J();
        // Network failures produce the same 1002 code as parse errors, so the code alone does not
        // tell the two apart.
        Result result = new Result(1002, LogUtils.appendMessage(e, new StringBuilder("request fail ")));
        callback.result(result);
    }
}
