// Stand-in for a class of the Google Mobile Ads next-gen SDK (not served here): called members only.
package com.google.android.libraries.ads.mobile.sdk.internal.util;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Lets Gson write a Bundle as a JSON object of its values, and read one back. */
public final class AndroidBundleTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!Bundle.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Bundle>() {
            @Override
            public void write(JsonWriter out, Bundle bundle) throws IOException {
                if (bundle == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                for (String key : bundle.keySet()) {
                    out.name(key);
                    Object value = bundle.get(key);
                    if (value == null) {
                        out.nullValue();
                    } else if (value instanceof Bundle) {
                        write(out, (Bundle) value);
                    } else if (value instanceof Number) {
                        out.value((Number) value);
                    } else if (value instanceof Boolean) {
                        out.value((Boolean) value);
                    } else {
                        out.value(String.valueOf(value));
                    }
                }
                out.endObject();
            }

            @Override
            public Bundle read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                Bundle bundle = new Bundle();
                in.beginObject();
                while (in.hasNext()) {
                    String key = in.nextName();
                    JsonToken token = in.peek();
                    if (token == JsonToken.BEGIN_OBJECT) {
                        bundle.putBundle(key, read(in));
                    } else if (token == JsonToken.NUMBER) {
                        String number = in.nextString();
                        if (number.contains(".") || number.contains("e") || number.contains("E")) {
                            bundle.putDouble(key, Double.parseDouble(number));
                        } else {
                            bundle.putLong(key, Long.parseLong(number));
                        }
                    } else if (token == JsonToken.BOOLEAN) {
                        bundle.putBoolean(key, in.nextBoolean());
                    } else if (token == JsonToken.NULL) {
                        in.nextNull();
                        bundle.putString(key, null);
                    } else if (token == JsonToken.STRING) {
                        bundle.putString(key, in.nextString());
                    } else {
                        in.skipValue();
                    }
                }
                in.endObject();
                return bundle;
            }
        };
    }
}
