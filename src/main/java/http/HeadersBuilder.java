package http;

import java.util.ArrayList;

/**
 * Collects headers.
 */
public final class HeadersBuilder {
    public final ArrayList<String> namesAndValues = new ArrayList<>();

    public void append(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value);
    }

    public void appendAll(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            append(headers.name(i), headers.value(i));
        }
    }

    public Headers build() {
        return new Headers(namesAndValues.toArray(new String[0]));
    }
}
