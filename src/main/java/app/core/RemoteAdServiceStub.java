/*
 * An abstract BinderStub base for RemoteAdService that passes null to its superclass and exposes a
 * zero flag.
 */
package app.core;

public abstract class RemoteAdServiceStub extends BinderStub implements RemoteAdService {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected RemoteAdServiceStub() {
        super(null);
    }
}
