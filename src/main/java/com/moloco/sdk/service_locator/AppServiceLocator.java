/*
 * Holds five app-level services, each created by a numbered ServiceFactory inside a Kotlin lazy,
 * which runs the factory once on the first getValue and then returns the same object. The getters
 * cast that shared object to its type, while createRenderer builds a new AdRenderer on every call.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkComponent;
import com.moloco.sdk.internal.services.InfoService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer;
import com.moloco.sdk.internal.unity_bridge.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppServiceLocator {
    public static final Lazy dataLazy = LazyKt.lazy(new ServiceFactory(27));
    public static final Lazy infoLazy = LazyKt.lazy(new ServiceFactory(25));
    public static final Lazy protoLazy = LazyKt.lazy(new ServiceFactory(26));
    public static final Lazy renderLazy = LazyKt.lazy(new ServiceFactory(29));
    public static final Lazy sdkComponentLazy = LazyKt.lazy(new ServiceFactory(28));

    public static AdRenderer createRenderer() {
        // Not cached: two calls give two separate renderers.
        return new AdRenderer(z4.b_2.b(null));
    }

    public static InfoService getInfoService() {
        // The cast throws ClassCastException if factory 25 yields any other type.
        return (InfoService) infoLazy.getValue();
    }

    public static SdkComponent getSdkComponent() {
        return (SdkComponent) sdkComponentLazy.getValue();
    }
}
