package nativead;

/**
 * The media of a native ad.
 */
public interface NativeMediaData {
}
