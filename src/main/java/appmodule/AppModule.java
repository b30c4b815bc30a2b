package appmodule;

import android.content.Context;

/**
 * The app-level dependencies: the application context.
 */
public class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext();
    }
}
