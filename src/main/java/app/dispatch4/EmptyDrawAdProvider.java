/*
 * Gives the short-play SDK a draw-ad provider that does nothing: preparing and destroying are
 * no-ops, and null is returned in place of an ad view.
 */
package app.dispatch4;

import android.view.View;

import com.bytedance.sdk.shortplay.api.PSSDK;

public final class EmptyDrawAdProvider implements PSSDK.DrawAdProvider {
    @Override // com.bytedance.sdk.shortplay.api.PSSDK.DrawAdProvider
    public final void onDestroy() {
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK.DrawAdProvider
    public final View onObtainAdView(int i, int i2) {
        return null;
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK.DrawAdProvider
    public final void onPrepareAd() {
    }
}
