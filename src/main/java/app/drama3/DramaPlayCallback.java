/*
 * Turns a getVideoDramaInfo response into a DramaPlay for one episode and reports it through the
 * SDK callback. A body that k_2.N rejects is passed on with its own code and message. Otherwise
 * the list and videoInfo strings go through o.J with two domain config values and are then parsed;
 * every episode is built, and the one matching the requested number fills the DramaPlay. Checks on
 * fileId, playerSign and package come before success. After success the episode list goes to a
 * background task, and the view is logged and followed by a getVideoAlroLix request.
 */
package app.drama3;

import app.util.LogUtils;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DramaPlayCallback extends StringResponseCallback {

    public final DramaRepository repository;
    public final Callback callback;
    public final int page;
    public final int pageSize;


    /**
     * page carries the requested episode number and pageSize the vid, in the order
     * DramaInfoCallback passes them.
     */
    public DramaPlayCallback(DramaRepository repository, Callback callback, int page, int pageSize) {
        this.repository = repository;
        this.callback = callback;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void onFailure(Exception e) {

        com.facebook.appevents.k_2.J();

        // Network failures become code 1002 with text starting "request fail ".
        callback.result(new Result(1002, LogUtils.appendMessage(e, new StringBuilder("request fail "))));
    }

    @Override
    public final void onSuccess(Object response) {
        String info = (String) response;

        Result result;
        if (!com.facebook.appevents.k_2.N(info)) {
            try {
                // Missing fields default to code 0 and an empty message, so an error body without
                // a code reaches the caller as code 0.
                JSONObject json = new JSONObject(info);
                String message = json.optString("message", "");
                int code = json.optInt("code", 0);
                callback.result(new Result(code, message));
            } catch (JSONException e) {
                result = new Result(1002, "request fail " + e.getMessage());
                callback.result(result);
            }
            return;
        }

        try {
            int dramaNum = page;
            // Episode numbers of 0 or below select episode 1.
            if (dramaNum <= 0) {
                dramaNum = 1;
            }

            JSONObject jsonObject = new JSONObject(info);
            // getJSONObject and getString throw when data, list or videoInfo is missing, and the
            // outer catch then reports code 1002.
            JSONObject data = jsonObject.getJSONObject("data");
            String listString = data.getString("list");
            String videoInfoString = data.getString("videoInfo");
            String B = (String) SdkConfig.getInstance().domainConfig.metaB;
            String C = (String) SdkConfig.getInstance().domainConfig.metaC;
            listString = com.facebook.appevents.o.J(listString, B, C);
            JSONArray jsonArray = new JSONArray(listString);

            DramaPlay playInfo = new DramaPlay();
            DramaInfo dramaInfo = new DramaInfo();

            videoInfoString = com.facebook.appevents.o.J(videoInfoString, B, C);
            JSONObject videoInfoJson = new JSONObject(videoInfoString);
            dramaInfo.setVid(videoInfoJson.optInt("vid", 0));
            dramaInfo.setLanguage(videoInfoJson.optString("language", ""));
            dramaInfo.setName(videoInfoJson.optString("name", ""));
            dramaInfo.setDescription(videoInfoJson.optString("description", ""));
            dramaInfo.setDramaCount(videoInfoJson.optInt("dramaCount", 0));
            dramaInfo.setIsDubbing(videoInfoJson.optInt("isDubbing", 0));
            dramaInfo.setCover(videoInfoJson.optString("cover", ""));
            dramaInfo.setCoverHor(videoInfoJson.optString("coverHor", ""));
            dramaInfo.setDramaNum(videoInfoJson.optInt("dramaNum", 0));


            ArrayList<Episodes> episodesList = new ArrayList<>();

            String pack = videoInfoJson.optString("package", "").replace(" ", "").toLowerCase();
            String testPackage = videoInfoJson.optString("testPackage", "").replace(" ", "").toLowerCase();

            // Every episode is kept for the background task. If several share the requested
            // number, the last one fills playInfo.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                Episodes episodes = new Episodes();
                episodes.setDramaNum(jsonObject1.optInt("dramaNum", 0));
                episodes.setVid(jsonObject1.optInt("vid", 0));
                episodes.setPlayerSign(jsonObject1.optString("playerSign", ""));
                episodes.setExpireTime(jsonObject1.optLong("expireTime", 0));
                episodes.setSaveTime(System.currentTimeMillis());
                episodes.setFileId(jsonObject1.optString("fileId", ""));
                episodes.setLanguage(jsonObject1.optString("language", ""));
                episodes.setDramaInfo(dramaInfo);
                episodesList.add(episodes);

                if (episodes.getDramaNum() == dramaNum) {
                    playInfo.setDramaNum(episodes.getDramaNum());
                    playInfo.setFileId(episodes.getFileId());
                    playInfo.setExpireTime(episodes.getExpireTime());
                    playInfo.setSaveTime(episodes.getSaveTime());
                    playInfo.setPlayerSign(episodes.getPlayerSign());
                    playInfo.setDramaCount(dramaInfo.getDramaCount());
                    playInfo.setVid(episodes.getVid());
                    playInfo.setName(dramaInfo.getName());
                    playInfo.setDescription(dramaInfo.getDescription());
                    playInfo.setLanguage(dramaInfo.getLanguage());
                    playInfo.setCover(dramaInfo.getCover());
                    playInfo.setCoverHor(dramaInfo.getCoverHor());
                    playInfo.setIsDubbing(dramaInfo.getIsDubbing());
                }
            }

            // This check runs before the package test, so a response lacking these fields yields
            // 1003 even for a package that would fail.
            if (com.facebook.appevents.k_2.M(playInfo.getFileId()) || com.facebook.appevents.k_2.M(playInfo.getPlayerSign())) {
                //返回的数据 fileId 或 playsign 是空
                result = new Result<>(1003, " 返回的数据 fileId 或 playsign 是空");
                callback.result(result);
                return;
            }

            // Both sides drop spaces and are lowercased, so "Com.Demo App" matches "com.demoapp".
            // The response passes if either package or testPackage equals the app package;
            // otherwise the caller gets 5000.
            if (!pack.equals(SdkConfig.getInstance().appPackage.replace(" ", "").toLowerCase()) &&
                    !testPackage.equals(SdkConfig.getInstance().appPackage.replace(" ", "").toLowerCase())) {
                //包名不支持
                result = new Result<>(5000, " 包名不支持");
                callback.result(result);
                return;
            }

            // Without an application context, the staleness check and the background task are
            // skipped, but the result is still delivered.
            if (SdkConfig.appContext != null) {

                DramaRepository.refreshIfStale();

                // Each successful response creates a new single-thread executor to run
                // DispatchTask with the full episode list, off the caller's thread.
                ExecutorService cacheThreadPool = Executors.newSingleThreadExecutor();
                cacheThreadPool.execute(new DispatchTask(episodesList, 1));
            }

            result = new Result(0, "OK", playInfo);
            // The caller receives the result before the log and follow-up requests start.
            callback.result(result);

            // pageSize holds the vid here, so both the view log and the AlroLix request are keyed
            // by video.
            DramaRepository.saveVideoLog(pageSize, dramaNum);
            DramaRepository.fetchAlroLix(repository, pageSize);
        } catch (Exception e) {
            // Any exception in this try becomes code 1002, including one thrown by the success
            // callback above, which then leads to a second callback call.
            result = new Result(1002, LogUtils.appendMessage(e, new StringBuilder("request fail ")));
            callback.result(result);
        }

    }
}
