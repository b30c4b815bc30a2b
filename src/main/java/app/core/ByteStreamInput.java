/*
 * Passes a byte array, offset, count and flag straight to pu_2, adding no behavior.
 */
package app.core;

import ads_mobile_sdk.pu_2;

public final class ByteStreamInput extends pu_2 {
    public ByteStreamInput(byte[] data, int offset, int count, boolean append) {
        super(data, offset, count, append);
    }
}
