package ixdatra;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import pangle.shortplay.FeedCallback;

/** Passes a feed request's result on to the feed callback. */
public final class FeedListener implements PSSDK.FeedListResultListener {
    public final FeedCallback callback;

    public FeedListener(FeedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
        callback.onFeedLoaded(result.dataList);
    }

    @Override
    public void onFail(PSSDK.ErrorInfo errorInfo) {
        callback.onFeedFailed(errorInfo);
    }
}
