package app.storage;

import java.io.Closeable;

// A received response under its short name: e is the status code, h the body, r whether it
// succeeded.
public final class d1_2 implements Closeable {
    public final HttpResponse response;
    public final int e;
    public final ResponseBody h;
    public final boolean r;

    public d1_2(HttpResponse response) {
        this.response = response;
        this.e = response.code;
        this.h = response.body;
        this.r = response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }
}
