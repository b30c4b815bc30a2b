/*
 * Creates a BannerAdapter for a context, a container view group and a banner configuration.
 */
package app.ads4;

import android.content.Context;
import android.view.ViewGroup;

import banner.BannerConfig;

public interface BannerFactory {
    BannerAdapter createBanner(Context context, ViewGroup container, BannerConfig config);
}
