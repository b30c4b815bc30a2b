/*
 * An abstract BinderStub base for RemoteCallback that passes null to its superclass and exposes a
 * zero flag.
 */
package app.core;

public abstract class RemoteCallbackStub extends BinderStub implements RemoteCallback {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected RemoteCallbackStub() {
        super(null);
    }
}
