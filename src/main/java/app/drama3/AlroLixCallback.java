/*
 * Turns a text response for a paged drama list into a PageResult for the caller's Callback. When
 * k_2.N accepts the body, the "data" object supplies the total count and the "list" items, and
 * each item is copied into a DramaInfo. When k_2.N rejects the body, the body's own code and
 * message are passed back instead. Transport failures and bodies that cannot be parsed are both
 * reported with code 1002 and a "request fail" prefix.
 */
package app.drama3;

import app.util.LogUtils;

import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * pageSize and pageNum come from the request and are used only to work out whether another page
 * exists.
 */
public final class AlroLixCallback extends StringResponseCallback {
    public final Callback callback;
    public final int pageSize;
    public final int pageNum;

    public AlroLixCallback(int pageSize, int pageNum, Callback callback) {
        this.callback = callback;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @Override
    public final void h(Object obj) {
        Object validated = obj;
        String str = (String) validated;
        // A body that k_2.N rejects takes this branch, and the code it carries is forwarded as it
        // is, or 0 when absent.
        if (!com.facebook.appevents.k_2.N(str)) {
            try {
                JSONObject response = new JSONObject(str);
                callback.result(new Result(response.optInt("code", 0), response.optString("message", "")));
            } catch (JSONException e) {
                callback.result(new Result<>(1002, "request fail " + e.getMessage()));
            }
            return;
        }
        PageResult pageResult = new PageResult();
        // A JSONException in this block is dropped, so the callback still gets code 0 with
        // whatever pageResult held when parsing stopped, such as a count but no list.
        try {
            JSONObject data = new JSONObject(str).getJSONObject("data");
            int count = data.getInt("count");
            pageResult.setTotalCount(count);
            int size = pageSize;
            // hasNext needs every input to be positive and needs the rows covered so far to be
            // fewer than count. For example, size 20, page 2 and count 50 give 40 < 50, so true,
            // while page 3 gives 60, so false.
            pageResult.setHasNext(count > 0 && size > 0 && pageNum > 0 && size * pageNum < count);
            JSONArray items = data.getJSONArray("list");
            ArrayList list = new ArrayList();
            for (int index = 0; index < items.length(); index++) {
                DramaInfo dramaInfo = new DramaInfo();
                JSONObject item = items.getJSONObject(index);
                dramaInfo.setIsDubbing(item.optInt("isDubbing", 0));
                dramaInfo.setDramaCount(item.optInt("dramaCount", 0));
                dramaInfo.setVid(item.optInt("vid", 0));
                dramaInfo.setName(item.optString("name", ""));
                dramaInfo.setDescription(item.optString("description", ""));
                dramaInfo.setLanguage(item.optString("language", ""));
                dramaInfo.setCover(item.optString("cover", ""));
                dramaInfo.setCoverHor(item.optString("coverHor", ""));
                dramaInfo.setDramaNum(item.optInt("dramaNum", 0));
                list.add(dramaInfo);
            }
            pageResult.setList(list);
        } catch (JSONException ignored) {
        }
        callback.result(new Result(0, "OK", pageResult));
    }

    @Override
    public final void g(Exception exc) {
        Exception e = exc;
        com.facebook.appevents.k_2.J();
        callback.result(new Result<>(1002, LogUtils.appendMessage(e, new StringBuilder("request fail "))));
    }
}
