package trace;

// Ids of the preload traces of episodes.
public final class EpisodeKeys {
    private EpisodeKeys() {
    }

    public static String buildTrace(int currentEp, int nextEp, String surface) {
        return surface + ":" + currentEp + "->" + nextEp;
    }
}
