package zk;

/**
 * A loaded full-screen ad.
 */
public interface LoadedAd {
}
