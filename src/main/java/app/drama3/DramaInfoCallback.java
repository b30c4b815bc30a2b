/*
 * Reacts to a first drama lookup. A successful result goes on to the caller's callback on the main
 * thread. A null or non-zero result instead triggers a fallback POST to getVideoDramaInfo, and
 * DramaPlayCallback parses that response into the same callback.
 */
package app.drama3;

import app.storage.MediaTypes;
import app.storage.RegexHolder;
import app.tasks.MultiTaskRunnable;

import android.os.Looper;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import org.json.JSONException;
import org.json.JSONObject;

public final class DramaInfoCallback implements Callback {
    public final DramaRepository repository;
    public final Callback callback;
    public final int vid;
    public final int dramaNum;

    public DramaInfoCallback(DramaRepository repository, Callback callback, int vid, int dramaNum) {
        this.repository = repository;
        this.callback = callback;
        this.vid = vid;
        this.dramaNum = dramaNum;
    }

    @Override
    public final void result(Result result) {
        if (result == null || result.getCode() != 0) {
            JSONObject json = new JSONObject();
            try {
                json.put("vid", vid);
                // An episode number of 0 or below is sent as 1, so vid 12 with dramaNum 0 posts
                // {"vid":12,"dramaNum":1}.
                if (this.dramaNum > 0) {
                    json.put("dramaNum", dramaNum);
                } else {
                    json.put("dramaNum", 1);
                }

            } catch (JSONException e) {
                // the fields are plain values, so put does not fail here
            }
            String url = ApiEndpoints.getInstance().getBaseUrl() + "SdkVideoCenter/getVideoDramaInfo";

            RegexHolder mediaType = MediaTypes.parse("application/json; charset=utf-8");
            TextRequestBody body = new TextRequestBody(url, json.toString(), mediaType);
            // DramaPlayCallback gets dramaNum in its page slot and vid in its pageSize slot. It
            // reads page as the episode to select and pageSize as the vid, so this argument order
            // matters.
            new RequestExecutor(body).execute(new DramaPlayCallback(repository, this.callback, this.dramaNum, this.vid));
            return;
        }
        // deliver the successful result on the main thread
        MultiTaskRunnable task = new MultiTaskRunnable(14, callback, result);
        // On the main thread the task runs at once, before result returns; on any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MainThreadHolder.mainHandler.post(task);
        }

    }
}
