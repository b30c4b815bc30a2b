package handlers;

import app.lifecycle.AppLogger2;

/** The completion step of a blocking request at start-up; kind 23 is the Facebook SDK init, which only logs. */
public final class BlockRequestAction implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("BlockRequestAction");

    public final int kind;

    public BlockRequestAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        LOG.debug("==> request completed, kind: " + kind);
    }
}
