package release;

/** Something holding resources that are given back when its view detaches. */
public interface ResourceReleaser {
    void release();

    static void release(ResourceReleaser releaser) {
        if (releaser != null) {
            releaser.release();
        }
    }
}
