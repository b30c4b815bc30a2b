package app.core7;

import java.io.InputStream;

import yb.Loader;
import yb.LoaderFactory;
import yb.LoaderRegistry;
import yb.RemoteUrl;
import yb.UrlStreamLoader;

/**
 * Builds the thumbnail model loader for type 0. Other types wrap the registry's
 * RemoteUrl-to-InputStream loader.
 */
public final class DramaThumbnailLoaderFactory implements LoaderFactory {

    public final int type;

    public DramaThumbnailLoaderFactory(int type) {
        this.type = type;
    }

    @Override
    public final Loader build(LoaderRegistry multiFactory) {
        switch (type) {
            case 0: {
                return new DramaThumbnailModelLoader();
            }
            default: {
                return new UrlStreamLoader(multiFactory.lookup(RemoteUrl.class, InputStream.class), 1);
            }
        }
    }
}
