package components;

import android.content.Context;

// A service bound to the application context, with its dependency.
public class ContextService {
    public final Context context;
    public final ServiceDependency dependency;

    public ContextService(Context context, ServiceDependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
