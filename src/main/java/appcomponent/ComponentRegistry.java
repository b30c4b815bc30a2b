package appcomponent;

import android.content.Context;

import imagecontext.ContextHolder;
import imagecontext.ImageContext;
import imageloader.ImageLoaderHolder;

/** The app-wide components, created once for the application. */
public final class ComponentRegistry {
    private static volatile ComponentRegistry instance;

    public final ImageLoaderHolder imageLoaderHolder;

    private ComponentRegistry(Context appContext) {
        this.imageLoaderHolder = new ImageLoaderHolder(new ContextHolder(new ImageContext(appContext)));
    }

    public static ComponentRegistry get(Context context) {
        if (instance == null) {
            synchronized (ComponentRegistry.class) {
                if (instance == null) {
                    instance = new ComponentRegistry(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
