/*
 * Adapts a paged list request to the SDK callback. Failures become code 1002 with the exception
 * message. A successful body is parsed by handleListResponse with this page and page size, which
 * decide hasNext.
 */
package app.drama3;

import app.util.LogUtils;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class PagedCallback extends StringResponseCallback {


    public final Callback callback;
    public final int page;
    public final int pageSize;


    public PagedCallback(DramaRepository repository, Callback callback, int page, int pageSize) {

        this.callback = callback;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void onFailure(Exception e) {

        com.facebook.appevents.k_2.J();

        callback.result(new Result(1002, LogUtils.appendMessage(e, new StringBuilder("request fail "))));
    }

    @Override
    public final void onSuccess(Object info) {
        // For example, page 1 of size 10 with a count of 25 reports hasNext true, since 10 < 25.
        DramaRepository.handleListResponse(page, pageSize, (String) info, callback);
    }
}
