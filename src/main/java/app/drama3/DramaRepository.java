/*
 * Holds the shared request helpers for drama lists and playback. These are a lazily created
 * singleton, fire-and-forget POSTs for the AlroLix lookup and the user's view log, a parser that
 * turns a list response into a paged DramaInfo result, and a once-a-day refresh trigger kept in
 * shared preferences. The callback classes call these static methods after their own requests
 * finish.
 */
package app.drama3;

import app.frame.RefreshTask;
import app.storage.MediaTypes;
import app.storage.RegexHolder;

import android.content.SharedPreferences;
import android.text.format.DateUtils;

import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.TagInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DramaRepository {


    public static DramaRepository instance = null;

    public static DramaRepository getInstance() {
        // The instance is created once under the class lock; the outer check skips locking once it
        // exists.
        if (instance == null) {
            synchronized (DramaRepository.class) {
                if (instance == null) {
                    instance = new DramaRepository();
                }
            }
        }
        return instance;

    }

    /**
     * Posts {"vid":…} as JSON to getVideoAlroLix, and ResponseCallback handles the reply; the
     * caller gets nothing back.
     */
    public static void fetchAlroLix(DramaRepository repository, int vid) {
        JSONObject json = new JSONObject();
        try {
            json.put("vid", vid);
        } catch (JSONException e) {
            // the field is a plain value, so put does not fail here
        }
        String url = ApiEndpoints.getInstance().getBaseUrl() + "SdkVideoCenter/getVideoAlroLix";
        RegexHolder mediaType = MediaTypes.parse("application/json; charset=utf-8");
        TextRequestBody body = new TextRequestBody(url, json.toString(), mediaType);
        new RequestExecutor(body).execute(new ResponseCallback(repository));
    }

    public static void saveVideoLog(int vid, int dramaNum) {
        JSONObject json = new JSONObject();
        try {
            json.put("vid", vid);
            // Episode numbers above 1 are sent as numbers, while 1 or below is sent as the string
            // "1": dramaNum 0 posts {"vid":7,"dramaNum":"1"}.
            if (dramaNum > 1) {
                json.put("dramaNum", dramaNum);
            } else {
                json.put("dramaNum", "1");
            }
        } catch (JSONException e) {
            // the fields are plain values, so put does not fail here
        }
        NodeOffsetUtils.getInstance().post(json.toString(), "SdkUser/saveUserVideoLogs");
    }

    public static void handleListResponse(int page, int pageSize, String info, Callback callback) {
        // A body that k_2.N rejects is reported with its own code and message, which default to 0
        // and empty when absent.
        if (!com.facebook.appevents.k_2.N(info)) {
            try {
                JSONObject json = new JSONObject(info);
                String message = json.optString("message", "");
                int code = json.optInt("code", 0);
                callback.result(new Result(code, message));
            } catch (JSONException e) {
                callback.result(new Result(1002, "request fail " + e.getMessage()));
            }
            return;
        }
        try {
            JSONObject resultData = new JSONObject(info);
            JSONObject data = resultData.getJSONObject("data");
            JSONArray list = data.getJSONArray("list");
            int count = data.optInt("count", 0);
            ArrayList<DramaInfo> dataList = new ArrayList<>();
            PageResult<DramaInfo> pageResult = new PageResult<>();
            pageResult.setTotalCount(count);
            pageResult.setList(dataList);
            // hasNext needs a positive page, page size and count, with page*pageSize below count.
            // Page 2 of size 20 with count 50 gives 40 < 50, true; page 3 gives 60, false; page 0
            // is always false.
            pageResult.setHasNext(count > 0 && page > 0 && pageSize > 0 && (page * pageSize) < count);

            for (int i = 0; i < list.length(); i++) {
                DramaInfo dramaInfo = new DramaInfo();
                JSONObject object = list.getJSONObject(i);
                // Missing fields fall back to optInt's 0 and optString's empty string.
                dramaInfo.setVid(object.optInt("vid"));
                dramaInfo.setLanguage(object.optString("language"));
                dramaInfo.setName(object.optString("name"));
                dramaInfo.setDescription(object.optString("description"));
                dramaInfo.setCover(object.optString("cover"));
                dramaInfo.setCoverHor(object.optString("coverHor"));
                dramaInfo.setDramaCount(object.optInt("dramaCount"));
                dramaInfo.setIsDubbing(object.optInt("isDubbing"));
                JSONArray jsonArray = object.optJSONArray("tagInfos");
                ArrayList<TagInfo> tagInfos = new ArrayList<>();
                // A drama without tagInfos gets an empty tag list rather than null.
                for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    String tagLanguage = jsonObject.optString("tagLanguage");
                    String tagName = jsonObject.optString("tagName");
                    int tagId = jsonObject.optInt("tagId", 0);
                    int typeId = jsonObject.optInt("typeId", 0);
                    TagInfo tagInfo = new TagInfo(tagId, tagLanguage, tagName, typeId);
                    tagInfos.add(tagInfo);
                }
                dramaInfo.setTagInfos(tagInfos);
                dataList.add(dramaInfo);
            }
            callback.result(new Result(0, "OK", pageResult));
        } catch (JSONException e) {
            // A parse failure reports the whole response body, not the exception message.
            callback.result(new Result(1002, "request fail " + info));
        }
    }

    /**
     * A refresh is due when the time stored under "b" differs from now by more than a day in
     * either direction. A missing value or absent preferences read as -1, which always qualifies.
     */
    public static void refreshIfStale() {
        long lastTime = -1;

        SharedPreferences sp = PrefsStore.getInstance().prefs;

        if (sp != null) {
            lastTime = sp.getLong("b", -1);
        }

        long diff = lastTime - System.currentTimeMillis();
        if (Math.abs(diff) > DateUtils.DAY_IN_MILLIS) {
            if (SdkConfig.appContext != null) {
                // The new time is saved before RefreshTask starts, so calls within the next day
                // skip the refresh. If the preferences are null, nothing is saved and every call
                // refreshes again.
                long saveTime = System.currentTimeMillis();
                SharedPreferences sp1 = PrefsStore.getInstance().prefs;
                if (sp1 != null) {
                    sp1.edit().putLong("b", saveTime).apply();
                }
                Executors.newSingleThreadExecutor().execute(new RefreshTask(21));
            }
        }
    }
}
