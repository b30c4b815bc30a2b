/*
 * Banner listener that overrides nothing, so every callback keeps AdListener's empty default
 * behavior.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {
    public BannerAdListener() {
    }
}
