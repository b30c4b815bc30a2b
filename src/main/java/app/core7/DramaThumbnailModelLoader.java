package app.core7;

import app.lifecycle.AppLogger2;
import rd.ThumbnailRequest;
import sb.LoadOptions;
import yb.LoadEntry;
import yb.Loader;

/**
 * Turns a ThumbnailRequest into a load backed by DramaThumbnailFetcher.
 */
public final class DramaThumbnailModelLoader implements Loader {

    public static final AppLogger2 logger = new AppLogger2("DramaThumbnailModelLoader");

    @Override
    public final LoadEntry buildLoad(Object model, int width, int height, LoadOptions options) {
        ThumbnailRequest request = (ThumbnailRequest) model;
        return new LoadEntry(request, new DramaThumbnailFetcher(request));
    }

    /**
     * Every model is accepted, but buildLoad casts to ThumbnailRequest, so this loader must be
     * registered only for that type.
     */
    @Override
    public final boolean accepts(Object model) {
        ThumbnailRequest request = (ThumbnailRequest) model;
        return true;
    }
}
