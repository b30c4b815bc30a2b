package rx;

import android.content.Context;
import android.os.Handler;

// The player as seen from its application thread: its context and its audio session state.
public class ExoPlayerImpl {
    // Audio session state and the handler its listeners are told on.
    public static class ConnectionHolder {
        public int audioSessionId;
        public Handler eventHandler;
    }

    public final Context context;
    public final ConnectionHolder connectionHolder = new ConnectionHolder();

    public ExoPlayerImpl(Context context) {
        this.context = context;
    }
}
