package dash;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;

// Reads an ISO 8601 UTC time (urn:mpeg:dash:utc:http-iso:2014) as epoch milliseconds.
public final class IsoTimeParser {
    public Long parse(InputStream input) throws IOException {
        String text = new Scanner(input, "UTF-8").useDelimiter("\\A").next().trim();
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new IOException("Unparseable ISO time: " + text);
    }
}
