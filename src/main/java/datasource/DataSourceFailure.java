package datasource;

import java.io.IOException;

/** A data source failure with its reason code (2008: file not found, and the like). */
public class DataSourceFailure extends IOException {
    public final int reason;

    public DataSourceFailure(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
