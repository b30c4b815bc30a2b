/*
 * Handles three kinds of text response, chosen by type at construction: type 0 ignores its body,
 * type 1 reads a config body, and type 2 or any other value reads a video body. Config responses
 * store the log API list in SdkConfig and the base, logs and test URLs in PrefsStore. Video
 * responses turn "list" and "videoInfo" into Episodes that share one DramaInfo. If the body names
 * this app's package, those Episodes go to a DispatchTask on a new single-thread executor. Every
 * failure, of any type, only calls k_2.J(), and no result reaches a caller.
 */
package app.drama3;


import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w_2;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseCallback extends StringResponseCallback {
    public final int type;

    public ResponseCallback(int i) {
        super();
        this.type = i;
    }

    /**
     * The repository argument is not kept; this constructor only selects type 2.
     */
    public ResponseCallback(DramaRepository dramaRepository) {
        super();
        this.type = 2;
    }

    @Override
    public final void h(Object obj) {
        Object validated = obj;
        switch (type) {
            case 0:
                String str = (String) validated;
                return;
            case 1:
                String configResponse = (String) validated;
                // Parsing stops at the first error and the catch drops it. So a missing "logsApi"
                // array, for which optJSONArray gives null, means nothing is stored. A missing
                // "domainUrls" leaves the new logsApis in place but saves no URLs.
                if (com.facebook.appevents.k_2.N(configResponse)) {
                    try {
                        ArrayList logsApis = new ArrayList();
                        JSONObject data = new JSONObject(configResponse).getJSONObject("data");
                        JSONArray logsApiArray = data.optJSONArray("logsApi");
                        for (int i = 0; i < logsApiArray.length(); i++) {
                            logsApis.add(logsApiArray.getString(i));
                        }
                        // This replaces the list held by SdkConfig rather than adding to it.
                        SdkConfig.getInstance().logsApis = logsApis;
                        JSONObject domainUrls = data.optJSONObject("domainUrls");
                        String baseUrl = domainUrls.optString("base");
                        String logsUrl = domainUrls.optString("logs");
                        String testUrl = domainUrls.optString("test");
                        PrefsStore.getInstance().putString("base", baseUrl);
                        PrefsStore.getInstance().putString("logs", logsUrl);
                        PrefsStore.getInstance().putString("test", testUrl);
                    } catch (Exception e) {
                    }
                }
                return;
            default:
                String videoResponse = (String) validated;
                if (com.facebook.appevents.k_2.N(videoResponse)) {
                    try {
                        JSONObject data = new JSONObject(videoResponse).getJSONObject("data");
                        String encryptedList = data.getString("list");
                        String encryptedInfo = data.getString("videoInfo");
                        String keyB = (String) SdkConfig.getInstance().domainConfig.metaB;
                        String keyC = (String) SdkConfig.getInstance().domainConfig.metaC;
                        // Both strings go through o.J with metaB and metaC from SdkConfig's
                        // domainConfig before being parsed. That config must be set, or the catch
                        // skips the whole body.
                        JSONArray episodeArray = new JSONArray(com.facebook.appevents.o.J(encryptedList, keyB, keyC));
                        DramaInfo dramaInfo = new DramaInfo();
                        String decryptedInfo = com.facebook.appevents.o.J(encryptedInfo, keyB, keyC);
                        JSONObject info = new JSONObject(decryptedInfo);
                        dramaInfo.setVid(info.optInt("vid", 0));
                        dramaInfo.setLanguage(info.optString("language", ""));
                        dramaInfo.setName(info.optString("name", ""));
                        dramaInfo.setDescription(info.optString("description", ""));
                        dramaInfo.setDramaCount(info.optInt("dramaCount", 0));
                        dramaInfo.setIsDubbing(info.optInt("isDubbing", 0));
                        dramaInfo.setDramaNum(info.optInt("dramaNum", 0));
                        dramaInfo.setCover(info.optString("cover", ""));
                        dramaInfo.setCoverHor(info.optString("coverHor", ""));
                        ArrayList episodesList = new ArrayList();
                        for (int index = 0; index < episodeArray.length(); index++) {
                            JSONObject item = episodeArray.getJSONObject(index);
                            Episodes episodes = new Episodes();
                            episodes.setDramaNum(item.optInt("dramaNum", 0));
                            episodes.setVid(item.optInt("vid", 0));
                            episodes.setPlayerSign(item.optString("playerSign", ""));
                            episodes.setExpireTime(item.optLong("expireTime", 0));
                            // The save time is the parse time in epoch milliseconds, not a value
                            // taken from the body.
                            episodes.setSaveTime(System.currentTimeMillis());
                            episodes.setFileId(item.optString("fileId", ""));
                            episodes.setLanguage(item.optString("language", ""));
                            episodes.setDramaInfo(dramaInfo);
                            episodesList.add(episodes);
                        }
                        // Spaces are stripped and case is ignored on both sides, so "A.B C"
                        // matches an app package of "a.bc". Any other package, or no app context,
                        // means the episodes are parsed but not dispatched.
                        String packageName = info.optString("package", "").replace(" ", "").toLowerCase();
                        if (SdkConfig.appContext != null && packageName.equals(SdkConfig.getInstance().appPackage.replace(" ", "").toLowerCase())) {
                            DramaRepository.refreshIfStale();
                            Executors.newSingleThreadExecutor().execute(new DispatchTask(episodesList, 0));
                        }
                    } catch (Exception e) {
                    }
                }
                return;
        }
    }

    @Override
    public final void g(Exception exc) {
        Exception e = exc;
        switch (type) {
            case 0:
                com.facebook.appevents.k_2.J();
                return;
            case 1:
                com.facebook.appevents.k_2.J();
                return;
            default:
                com.facebook.appevents.k_2.J();
                return;
        }
    }
}
