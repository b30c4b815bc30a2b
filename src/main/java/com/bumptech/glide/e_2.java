package com.bumptech.glide;

import httprequest.RequestBuilder;

/** Request helpers: the content type a request body is sent with. */
public final class e_2 {
    private e_2() {
    }

    /** A size of width by height, packed as float bits: width in the high half, height in the low. */
    public static long d(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** The same for whole-pixel sizes. */
    public static long d(int width, int height) {
        return d((float) width, (float) height);
    }

    public static void l(RequestBuilder builder, String contentType) {
        builder.headers.put("Content-Type", contentType);
    }
}
