/*
 * Abstract base implementing RemoteServiceInterface that builds its BaseMessage parent with null
 * and defines NO_FLAGS as zero.
 */
package app.core;

public abstract class AbstractMessageBase extends BaseMessage implements RemoteServiceInterface {
    public static final int NO_FLAGS = 0;

    protected AbstractMessageBase() {
        super(null);
    }
}
