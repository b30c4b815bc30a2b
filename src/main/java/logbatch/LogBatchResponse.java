package logbatch;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * The server's answer to a log batch: how long to wait before the next upload.
 */
public final class LogBatchResponse {
    public final long waitMillis;

    public LogBatchResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static LogBatchResponse parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    if (json.peek() == android.util.JsonToken.STRING) {
                        return new LogBatchResponse(Long.parseLong(json.nextString()));
                    }
                    return new LogBatchResponse(json.nextLong());
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            json.close();
        }
    }
}
