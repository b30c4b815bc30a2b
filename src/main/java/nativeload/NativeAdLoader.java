package nativeload;

import loaderror.LoadError;

/** Told whether a native ad's bid payload loaded. */
public interface NativeAdLoader {
    void onLoadError(LoadError error);

    void onLoadSuccess(String payload);
}
