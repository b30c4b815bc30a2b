package adcore;

import java.util.Stack;

/**
 * Pool of native ad presenters, split into primary and ordinary ones.
 */
public final class NativeAdPool {
    public static volatile NativeAdPool instance;
    public final Stack<Object> presenters = new Stack<>();
    public final Stack<Object> primaryPresenters = new Stack<>();

    public static NativeAdPool getInstance() {
        if (instance == null) {
            synchronized (NativeAdPool.class) {
                if (instance == null) {
                    instance = new NativeAdPool();
                }
            }
        }
        return instance;
    }
}
