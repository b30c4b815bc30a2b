package com.bumptech.glide;

import httprequest.RequestBuilder;

/** Request helpers: the content type a request body is sent with. */
public final class e_2 {
    private e_2() {
    }

    public static void l(RequestBuilder builder, String contentType) {
        builder.headers.put("Content-Type", contentType);
    }
}
