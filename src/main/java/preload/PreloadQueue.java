package preload;

import java.util.ArrayDeque;

/** The preloaded ads of one ad unit, taken in order. */
public final class PreloadQueue {
    private final ArrayDeque<Object> ads = new ArrayDeque<>();

    public synchronized int availableCount() {
        return ads.size();
    }

    public synchronized void add(Object ad) {
        ads.add(ad);
    }

    public synchronized Object poll() {
        return ads.poll();
    }
}
