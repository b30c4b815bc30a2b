// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ortb;

public final class ExceptionError {
    public final Exception exception;

    public ExceptionError(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "ExceptionError(" + exception + ")";
    }
}
