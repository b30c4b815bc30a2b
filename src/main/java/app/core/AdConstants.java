/*
 * Holds one shared w81 wrapping an empty Optional, built once at class load.
 */
package app.core;

import ads_mobile_sdk.w81;

import java.util.Optional;

public abstract class AdConstants {
    public static final w81 EMPTY_OPTIONAL = w81.a(Optional.empty());
}
