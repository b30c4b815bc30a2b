package datasource;

import java.io.IOException;

/** A request that was blocked (for example, cleartext traffic not permitted). */
public class BlockedRequestException extends IOException {
    public BlockedRequestException(String message) {
        super(message);
    }
}
