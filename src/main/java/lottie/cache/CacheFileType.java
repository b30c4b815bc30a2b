package lottie.cache;

/** The kinds of animation file the network cache keeps, with the file extension each is saved under. */
public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
