package compat;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/** Broadcasts that share the sender's identity with receivers (API 34+). */
@RequiresApi(34)
public final class BroadcastCompat {
    private BroadcastCompat() {}

    public static BroadcastOptions withShareIdentity(BroadcastOptions options) {
        options.setShareIdentityEnabled(true);
        return options;
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
