/*
 * Glide ModelLoaderFactory whose loader is chosen by a type fixed at construction; Glide calls
 * build with its MultiModelLoaderFactory when it needs the loader.
 */
package app.core7;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.UrlLoader;

/**
 * Builds the thumbnail model loader for type 0. Other types wrap the registry's
 * GlideUrl-to-InputStream loader.
 */
public final class DramaThumbnailLoaderFactory implements ModelLoaderFactory {

    /**
     * Any value other than 0 takes the default branch in build.
     */
    public final int type;

    public DramaThumbnailLoaderFactory(int type) {
        this.type = type;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (type) {
            case 0: {
                return new DramaThumbnailModelLoader();
            }
            default: {
                return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
            }
        }
    }

    @Override
    public final void teardown() {
    }
}
