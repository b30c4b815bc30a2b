/*
 * Holds one static value, created at class load from a DefaultValueProvider.
 */
package app.core4;

import app.compose.DefaultValueProvider;

import p0.a0_2;
import p0.b_2;

public abstract class SharedHolder {
    public static final a0_2 sharedValue = b_2.e(new DefaultValueProvider(3));
}
