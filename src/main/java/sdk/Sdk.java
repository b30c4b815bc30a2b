package sdk;

import android.content.Context;

/** The ad SDK's app handle; null until the SDK is initialized with a context. */
public final class Sdk {
    public static volatile App app;

    private Sdk() {
    }

    public static void init(Context context) {
        app = new App(context.getApplicationContext());
    }

    /** The app the SDK runs in. */
    public static final class App {
        public final Context context;

        public App(Context context) {
            this.context = context;
        }
    }
}
