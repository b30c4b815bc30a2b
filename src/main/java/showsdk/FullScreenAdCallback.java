package showsdk;

/**
 * Events of a full-screen ad.
 */
public interface FullScreenAdCallback {
}
