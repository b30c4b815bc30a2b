/*
 * Keeps one value built by ServiceFactory 12 on first read and reused after.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.unity_bridge.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class StorageServiceLocator {
    public static final Lazy storageLazy = LazyKt.lazy(new ServiceFactory(12));
}
