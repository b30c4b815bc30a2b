/*
 * Unchecked exception that forwards a message and an optional cause to RuntimeException.
 */
package di.provider;

public class ProviderException extends RuntimeException {
    public ProviderException(String message) {
        super(message);
    }

    public ProviderException(String message, Throwable cause) {
        super(message, cause);
    }

}
