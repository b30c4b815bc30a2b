/*
 * Exposes the ad manager's default content as a single static constant.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import x0.o;

public abstract class NativeAdDefaults {
    public static final o defaultStyle = AdManager.defaultContent;
}
