package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Gets the body (null when the host was unreachable) and status code of a batch's request. */
public final class ResponseCallback implements Function2<String, Integer, Unit> {
    public final Object batch;
    public final int kind;
    public volatile String lastBody;
    public volatile int lastCode;

    public ResponseCallback(Object batch, int kind) {
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String body, Integer code) {
        lastBody = body;
        lastCode = code == null ? 0 : code;
        return Unit.INSTANCE;
    }
}
