package app.storage;

// One part of a multipart body: its Content-Disposition value and its body.
public final class o0_2 {
    public final String disposition;
    public final a1_2 body;

    public o0_2(String disposition, a1_2 body) {
        this.disposition = disposition;
        this.body = body;
    }
}
