package util;

import java.util.concurrent.ExecutorService;

/**
 * The shared background pool, under the name the favorites and history screens use.
 */
public final class BackgroundExecutor {
    public static final ExecutorService executor = common.BackgroundExecutor.EXECUTOR;
}
