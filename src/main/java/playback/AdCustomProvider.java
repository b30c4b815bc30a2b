package playback;

import android.content.Context;

import app.dispatch4.EmptyDrawAdProvider;

import com.bytedance.sdk.shortplay.api.PSSDK;

/** Supplies the play page's custom ads; the app adds none of its own to the page. */
public class AdCustomProvider implements PSSDK.AdCustomProvider {
    @Override
    public PSSDK.DrawAdProvider createDrawAdProvider(Context context) {
        return new EmptyDrawAdProvider();
    }
}
