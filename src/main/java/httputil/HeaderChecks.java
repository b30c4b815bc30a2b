package httputil;

import java.util.ArrayList;

import app.bridge.BridgeWrapper;

/** Validation of HTTP header names and values, and adding a header to a builder. */
public final class HeaderChecks {
    private HeaderChecks() {}

    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= '\u0020' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s",
                        (int) c, i, name));
            }
        }
    }

    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c >= '\u007f')) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value",
                        (int) c, i, name));
            }
        }
    }

    /** Adds the header without checks; the value is trimmed. */
    @SuppressWarnings("unchecked")
    public static void appendLenient(BridgeWrapper builder, String name, String value) {
        ArrayList<String> namesAndValues = (ArrayList<String>) builder.delegate;
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
    }
}
