package pangle.shortplay;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.List;

/** Receives the outcome of one feed request. */
public interface FeedCallback {
    void onFeedLoaded(List<ShortPlay> dramas);

    void onFeedFailed(PSSDK.ErrorInfo errorInfo);
}
