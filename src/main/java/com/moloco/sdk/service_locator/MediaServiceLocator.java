/*
 * Keeps the media cache store and the retry config behind two lazies, each built once by its
 * numbered ServiceFactory, and the getters cast the shared result.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheStore;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.RetryConfig;
import com.moloco.sdk.internal.unity_bridge.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MediaServiceLocator {
    public static final Lazy mediaLazy = LazyKt.lazy(new ServiceFactory(24));
    public static final Lazy mediaPlayerLazy = LazyKt.lazy(new ServiceFactory(23));

    public static MediaCacheStore getMediaService() {
        return (MediaCacheStore) mediaLazy.getValue();
    }

    public static RetryConfig getMediaPlayer() {
        // Both getters return the same object on every call after the first.
        return (RetryConfig) mediaPlayerLazy.getValue();
    }
}
