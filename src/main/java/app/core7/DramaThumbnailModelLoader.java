/*
 * Glide ModelLoader that turns a ThumbnailRequest model into load data backed by a
 * DramaThumbnailFetcher.
 */
package app.core7;

import app.lifecycle.AppLogger2;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import drama.ThumbnailRequest;

public final class DramaThumbnailModelLoader implements ModelLoader {

    public static final AppLogger2 logger = new AppLogger2("DramaThumbnailModelLoader");

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        ThumbnailRequest request = (ThumbnailRequest) model;
        return new LoadData(new ObjectKey(request), new DramaThumbnailFetcher(request));
    }

    @Override
    public final boolean handles(Object model) {
        ThumbnailRequest request = (ThumbnailRequest) model;
        return true;
    }
}
