package app.storage;

import java.nio.charset.StandardCharsets;
import java.util.List;

// A form body from already encoded names and values, paired by index.
public final class e0_2 {
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

    public final List<String> names;
    public final List<String> values;

    public e0_2(List<String> names, List<String> values) {
        this.names = names;
        this.values = values;
    }

    public byte[] bytes() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(names.get(i)).append('=').append(values.get(i));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
