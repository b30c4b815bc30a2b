package app.ads4;

/** A banner made by the Max banner provider. */
public interface BannerAdHandle extends BannerAdapter {
}
