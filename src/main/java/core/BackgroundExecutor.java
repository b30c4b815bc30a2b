package core;

import java.util.concurrent.ExecutorService;

/**
 * The shared background pool, under the name the play screen uses.
 */
public final class BackgroundExecutor {
    public static final ExecutorService pool = common.BackgroundExecutor.EXECUTOR;
}
