/*
 * Checked exception that keeps only its message; the failed operation is passed to Checks.check
 * and not stored.
 */
package app.core2;

import operations.Checks;
import operations.Operation;

public final class FailureException extends Exception {

    public FailureException(String message, Operation failedOperation) {
        super(message);
        Checks.check(failedOperation);
    }
}
