/*
 * Holds a read-only set of three sh2 constants, r, n and p, built once at class load.
 */
package app.core;

import ads_mobile_sdk.sh2;

import app.collect.ReadOnlySet;
import app.collect.SetFactory;

public abstract class SupportedTypes {
    public static final ReadOnlySet supportedTypes = SetFactory.create(sh2.r, sh2.n, sh2.p);
}
