package json;

import com.google.gson.JsonElement;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** Reads one JSON element from a reader. */
public final class JsonElementAdapter {
    private JsonElementAdapter() {
    }

    public static JsonElement parse(JsonReader reader) throws IOException {
        return TypeAdapters.JSON_ELEMENT.read(reader);
    }
}
