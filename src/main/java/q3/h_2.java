package q3;

import java.lang.reflect.Method;

/**
 * Trace helper state: the reflected trace method, looked up once its caller needs it; null until
 * then.
 */
public final class h_2 {
    public static Method b;

    private h_2() {
    }
}
