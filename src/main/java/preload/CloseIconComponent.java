package preload;

/** Decides whether the next episode of the playing drama is preloaded. */
public final class CloseIconComponent {
    private CloseIconComponent() {
    }

    /** An episode item can be preloaded once it exists. */
    public static boolean isPreloadEligible(Object item) {
        return item != null;
    }

    /** There is a next episode when it follows the current one and is within the total. */
    public static boolean hasNextEpisode(int currentEp, int total, int nextEp) {
        return nextEp > currentEp && nextEp <= total;
    }
}
