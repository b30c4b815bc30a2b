package aderror;

import loaderror.LoadError;

public interface ErrorListener {
    void onError(LoadError error);
}
