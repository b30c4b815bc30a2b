package adcore;

import android.content.Context;
import android.view.ViewGroup;

import banner.BannerListener;

/**
 * Creates banner ads of one network in a container.
 */
public interface BannerAdProvider {
    BannerAd createBanner(Context context, ViewGroup layoutContainer, BannerListener listener);
}
