package app.storage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

// Body of an HTTP response.
public abstract class ResponseBody {
    public abstract Object contentType();

    public abstract long contentLength();

    public abstract byte[] bytes() throws IOException;

    /** Releases the body; a body held in memory has nothing to release. */
    public void close() {
    }

    public String string() throws IOException {
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    // A body read from source, at most once, when first asked for; closing it closes source.
    public static ResponseBody create(final okio.BufferedSource source, final RegexHolder contentType, final long contentLength) {
        return new ResponseBody() {
            private byte[] data;

            @Override
            public Object contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return contentLength;
            }

            @Override
            public synchronized byte[] bytes() throws IOException {
                if (data == null) {
                    try {
                        data = source.readByteArray();
                    } finally {
                        source.close();
                    }
                }
                return data;
            }

            @Override
            public void close() {
                try {
                    source.close();
                } catch (IOException ignored) {
                }
            }
        };
    }

    // A body held in memory.
    public static ResponseBody of(final String contentType, final byte[] data) {
        return new ResponseBody() {
            @Override
            public Object contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return data.length;
            }

            @Override
            public byte[] bytes() {
                return data;
            }
        };
    }
}
