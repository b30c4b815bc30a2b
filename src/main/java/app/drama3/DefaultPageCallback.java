/*
 * Adapts a list request without paging to the SDK callback: a failed request is reported as code
 * 1002 with the exception's message, and a successful body is parsed by
 * DramaRepository.handleListResponse.
 */
package app.drama3;

import app.util.LogUtils;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class DefaultPageCallback extends StringResponseCallback {


    public final Callback callback;

    public DefaultPageCallback(DramaRepository repository, Callback callback) {

        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        com.facebook.appevents.k_2.J();
        callback.result(new Result(1002, LogUtils.appendMessage(e, new StringBuilder("request fail "))));
    }

    @Override
    public final void onSuccess(Object info) {
        // Passing page and page size 0 makes hasNext false whatever count the response holds.
        DramaRepository.handleListResponse(0, 0, (String) info, callback);
    }
}
