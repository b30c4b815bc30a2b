package app.storage;

import java.nio.charset.Charset;
import java.util.Locale;

// A media type ("type/subtype; charset=..."), parsed once from its text.
public class RegexHolder {
    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    protected RegexHolder(String mediaType) {
        this.mediaType = mediaType;
        String[] parts = mediaType.split(";");
        String[] typeAndSubtype = parts[0].trim().split("/", 2);
        if (typeAndSubtype.length != 2 || typeAndSubtype[0].isEmpty() || typeAndSubtype[1].isEmpty()) {
            throw new IllegalArgumentException("No subtype found for: \"" + mediaType + "\"");
        }
        this.type = typeAndSubtype[0].toLowerCase(Locale.US);
        this.subtype = typeAndSubtype[1].toLowerCase(Locale.US);
        String foundCharset = null;
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            int eq = parameter.indexOf('=');
            if (eq > 0 && parameter.substring(0, eq).trim().equalsIgnoreCase("charset")) {
                foundCharset = parameter.substring(eq + 1).trim().replace("\"", "");
            }
        }
        this.charset = foundCharset;
    }

    // The charset parameter, or defaultValue when there is none or it is unknown.
    public Charset charset(Charset defaultValue) {
        try {
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RegexHolder && ((RegexHolder) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }
}
