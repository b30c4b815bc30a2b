// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** The repository of cached ad media files; a loads the file at a url into the cache. */
public interface m_2 {
    k_2 a(String url);
}
