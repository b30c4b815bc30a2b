package app.core;

public abstract class BaseServiceActivity extends BinderStub implements RemoteAdService {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected BaseServiceActivity() {
        // Passes null to BinderStub, and DEFAULT_FLAG is always 0.
        super(null);
    }
}
