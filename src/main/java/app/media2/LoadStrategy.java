/*
 * Pairs each media load strategy with a fixed snake_case string key, which getKey returns for the
 * m10.e_2 contract.
 */
package app.media2;

/**
 * Represents different load strategies for media resources.
 */
public enum LoadStrategy implements m10.e_2 {
    FullLoad("full_load"),
    PartialLoad("partial_load"),
    StreamLoad("stream_load");

    public final String key;

    LoadStrategy(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
