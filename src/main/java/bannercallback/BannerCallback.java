package bannercallback;

/**
 * Callback of a banner shown from the debug page.
 */
public class BannerCallback {
}
