package app.core;

public abstract class BaseAdActivity extends BinderStub implements RemoteCallback {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected BaseAdActivity() {
        // Passes null to BinderStub, and DEFAULT_FLAG is always 0.
        super(null);
    }
}
