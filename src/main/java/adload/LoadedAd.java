package adload;

/** An ad that finished loading, with its id. */
public class LoadedAd {
    public final String id;

    public LoadedAd(String id) {
        this.id = id;
    }
}
