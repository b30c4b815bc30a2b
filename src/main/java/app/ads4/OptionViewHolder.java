package app.ads4;

/** Told when a native ad is set on its presenter. */
public interface OptionViewHolder {
    void onNativeAdLoaded();
}
