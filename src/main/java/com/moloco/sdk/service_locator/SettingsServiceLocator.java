/*
 * Keeps one value built by LocatorInitializer 4 on first read.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SettingsServiceLocator {
    public static final Lazy settingsLazy = LazyKt.lazy(new LocatorInitializer(4));
}
