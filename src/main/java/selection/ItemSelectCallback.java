package selection;

import preload.AdPreloader;

/** The retry an ad preloader schedules: kind 24 starts the preloader's next load. */
public final class ItemSelectCallback implements Runnable, app.ads4.TagFilter {
    public final Object target;
    public final int kind;

    public ItemSelectCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void retryLoad() {
        run();
    }

    @Override
    public void run() {
        if (kind == 24) {
            ((AdPreloader) target).startLoad();
        }
    }
}
