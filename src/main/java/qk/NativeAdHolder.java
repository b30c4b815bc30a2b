package qk;

// A loaded full-screen ad.
public interface NativeAdHolder {
}
