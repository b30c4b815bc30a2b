package episode;

/**
 * An episode: the key of its series (fullKey) and its number (version).
 */
public class EpisodeData {
    public final String fullKey;
    public final int version;

    public EpisodeData(String fullKey, int version) {
        this.fullKey = fullKey;
        this.version = version;
    }

    public String getFullKey() {
        return fullKey;
    }

    public int getVersion() {
        return version;
    }
}
