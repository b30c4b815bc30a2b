/*
 * Ad listener bound to one request id. The shown and will-show events act only while the
 * activity's adState is enabled and its endTimeMs equals that id: the first marks the ad visible,
 * the second pauses the video. Close or failure is always forwarded to onCoreAdFinished with the
 * id and an "ad_callback" tag.
 */
package app.dispatch4;

import com.telrazo.activities.DramaPlayActivity;

import ads.director.AdEventListener2;

public final class AdCallback implements AdEventListener2 {
    public final DramaPlayActivity activity;
    public final long requestId;

    public AdCallback(DramaPlayActivity activity, long requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void onAdShown() {
        PlaybackState adState = activity.adState;
        if (adState.enabled && requestId == adState.endTimeMs) {
            adState.visible = true;
        }
    }

    @Override
    public void onAdClosedOrFailedToShow() {
        final DramaPlayActivity activity = this.activity;
        long requestId = this.requestId;
        activity.onCoreAdFinished(requestId, "ad_callback");
    }

    @Override
    public void onAdWillShow() {
        PlaybackState adState = activity.adState;
        if (adState.enabled && requestId == adState.endTimeMs) {
            activity.pauseVideo();
        }
    }
}
