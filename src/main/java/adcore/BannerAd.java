package adcore;

/**
 * A banner ad shown in a container; destroy releases it.
 */
public interface BannerAd extends AdController.Destroyable {
}
