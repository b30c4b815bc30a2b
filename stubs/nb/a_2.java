// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package nb;

import java.io.BufferedReader;
import java.io.FileReader;

/** Reads the first number that follows the label on the labelled line. */
public class a_2 extends b_2 {
    public a_2() {
    }

    @Override
    public long a() {
        if (b == null || c == null || !b.exists()) {
            return -1L;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(b))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int at = line.indexOf(c);
                if (at < 0) {
                    continue;
                }
                String rest = line.substring(at + c.length());
                for (String token : rest.split(d == null ? "\\s+" : d)) {
                    String value = token.trim();
                    if (!value.isEmpty()) {
                        try {
                            return Long.parseLong(value.split("\\s+")[0]);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
                return -1L;
            }
        } catch (Exception ignored) {
        }
        return -1L;
    }
}
