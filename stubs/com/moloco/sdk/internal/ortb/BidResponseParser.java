// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.BidResponse;

public final class BidResponseParser {
    public final Json json = new Json();

    public static final class Json {
        public Object decode(String text, BidResponse.Serializer serializer) {
            return serializer.read(text);
        }
    }
}
