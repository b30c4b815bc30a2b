package player;

import android.content.Context;

import com.bytedance.sdk.shortplay.api.PSSDK;

/**
 * Ads between episodes: the app puts none in the feed, so the player gets no draw-ad provider.
 */
public final class CustomAdProvider implements PSSDK.AdCustomProvider {
    @Override
    public PSSDK.DrawAdProvider createDrawAdProvider(Context context) {
        return null;
    }
}
