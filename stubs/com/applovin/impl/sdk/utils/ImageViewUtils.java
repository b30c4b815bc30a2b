// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Puts a fetched bitmap into its image view. */
public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void e(Object sdk, Bitmap bitmap, ImageView imageView) {
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
