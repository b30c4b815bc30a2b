/*
 * Passes the given size straight to the superclass constructor and adds no behaviour of its own.
 */
package app.core;

public final class FixedSizeHolder extends ads_mobile_sdk.d_2 {
    public FixedSizeHolder(int size) {
        super(size);
    }
}
