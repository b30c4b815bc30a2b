/*
 * Transform that passes a byte array to m03.a when action is 0, or to m03.b for any other action.
 */
package app.core;

import ads_mobile_sdk.m03;

import app.functions.Transform;

public final class ByteArrayMapper implements Transform {

    public final m03 source;
    public final int action;

    public ByteArrayMapper(m03 source, int action) {
        this.action = action;
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.action) {
            case 0:
                // Input must be a byte[], else the cast throws ClassCastException.
                return this.source.a((byte[]) input);
            default:
                return this.source.b((byte[]) input);
        }
    }
}
