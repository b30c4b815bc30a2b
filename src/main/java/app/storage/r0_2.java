package app.storage;

import java.io.IOException;

// The HTTP client under its short name: calls return the short-named response.
public class r0_2 extends HttpClientHolder {
    // One request, sent when executed.
    public static final class Call {
        public final HttpCall call;

        Call(HttpCall call) {
            this.call = call;
        }

        public d1_2 execute() throws IOException {
            return new d1_2(call.execute());
        }
    }

    public r0_2() {
    }

    public Call b(PreparedRequest request) {
        return new Call(newCall(request));
    }
}
