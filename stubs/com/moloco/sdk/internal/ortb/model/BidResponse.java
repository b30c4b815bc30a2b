// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ortb.model;

import org.json.JSONException;
import org.json.JSONObject;
import serialization.SerializationFailure;

public final class BidResponse {
    public final JSONObject json;

    public BidResponse(JSONObject json) {
        this.json = json;
    }

    public static Serializer serializer() {
        return Serializer.INSTANCE;
    }

    /** Reads a bid response from its JSON text. */
    public static final class Serializer {
        public static final Serializer INSTANCE = new Serializer();

        public BidResponse read(String text) {
            try {
                return new BidResponse(new JSONObject(text));
            } catch (JSONException e) {
                throw new SerializationFailure(String.valueOf(e.getMessage()));
            }
        }
    }
}
