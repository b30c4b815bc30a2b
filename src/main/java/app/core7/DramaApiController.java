/*
 * Holds one process-wide controller that initializes a DramaProvider on demand. The provider field
 * must be set before init or ensureInitialized is called; if it is not, init throws
 * ProviderException with code 3. The useSuperProxy flag records that provider.init() has finished,
 * so later calls skip it.
 */
package app.core7;

import app.lifecycle.AppLogger2;
import app.model.ProviderException;

public final class DramaApiController {
    public static volatile DramaApiController instance;
    public static final AppLogger2 logger = new AppLogger2("TelteRelApiController");
    public DramaProvider provider;
    public boolean useSuperProxy;

    /**
     * Double-checked locking on a volatile field: at most one instance is created, and later
     * callers skip the lock.
     */
    public static DramaApiController getInstance() {
        if (instance == null) {
            synchronized (DramaApiController.class) {
                if (instance == null) {
                    instance = new DramaApiController();
                }
            }
        }
        return instance;
    }

    public final synchronized void init() {
        try {
            AppLogger2 logger = DramaApiController.logger;
            logger.debug("init called");
            if (this.provider == null) {
                logger.error("drama not init with params, provider is null", null);
                throw new ProviderException(
                        3,
                        "init, provider is null"
                );
            } else if (this.useSuperProxy) {
                logger.debug("Already init, skip for init call");
            } else {
                logger.debug("init begin");
                this.provider.init();
                // The flag is set only after provider.init returns. A provider init that throws
                // leaves it false, so the next call tries again.
                this.useSuperProxy = true;
                logger.debug("init done");
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked ProviderException, reaches the caller unchanged
            // and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void ensureInitialized() {
        // This is an unlocked fast path. The synchronized init checks the flag again, so two
        // racing callers still run provider.init only once.
        if (!this.useSuperProxy) {
            logger.debug("ensureInit, not init, try init");
            init();
        }
    }
}
