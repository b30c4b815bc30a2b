package adload;

/** Something that holds a loaded ad. */
public interface NativeAdHolder {
}
