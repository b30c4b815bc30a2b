/*
 * The callback for one paged list request. A response body goes, together with the page index and
 * size captured at construction, to DramaRepository.handleListResponse. A transport failure
 * reaches the Callback as a 1002 result. The repository argument is not stored.
 */
package app.drama3;

import app.util.LogUtils;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class SendCallbackRequest extends StringResponseCallback {
    public final Callback callback;
    public final int pageSize;
    public final int pageIndex;

    public SendCallbackRequest(DramaRepository toonRepository, Callback callback, int pageIndex, int pageSize) {
        this.callback = callback;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final void onSuccess(Object o) {
        String data = (String) o;
        DramaRepository.handleListResponse(pageIndex, pageSize, data, callback);
    }

    @Override
    public final void onFailure(Exception e) {
        com.facebook.appevents.k_2.J();
        Result result = new Result(1002, LogUtils.appendMessage(e, new StringBuilder("request fail ")));
        callback.result(result);
    }
}
