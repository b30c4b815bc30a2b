package app.frame;

import app.drama3.SdkConfig;
import app.drama3.VideoDatabase;

/** A background job of the drama SDK; kind 19 clears the stored play records. */
public final class NodeOwnerHolder implements Runnable {
    public final int kind;

    public NodeOwnerHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19 && SdkConfig.appContext != null) {
            VideoDatabase.getInstance(SdkConfig.appContext).clearPlays();
        }
    }
}
