package timing;

import android.net.Uri;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import media.MediaUtil;

/** Reads an xs:dateTime value from a timing response and gives it in ms since the epoch. */
public class XsDateParser {
    public Long parse(Uri uri, InputStream inputStream) throws IOException {
        String firstLine = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).readLine();
        return MediaUtil.parseDateTime(firstLine);
    }
}
