package app.frame;

import app.drama3.SdkConfig;
import app.drama3.VideoDatabase;

/** A daily job of the drama SDK; kind 21 drops the play records saved more than a day ago. */
public final class RefreshTask implements Runnable {
    public final int kind;

    public RefreshTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21 && SdkConfig.appContext != null) {
            VideoDatabase.getInstance(SdkConfig.appContext).clearExpiredPlays();
        }
    }
}
