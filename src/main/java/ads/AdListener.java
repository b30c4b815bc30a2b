package ads;

// Told when a native ad has loaded.
public interface AdListener extends app.ads4.OptionViewHolder {
    @Override
    void onNativeAdLoaded();
}
