/*
 * Declares four ways to load content: from a Uri, from a string with a logger, from a tagged
 * request handler, or from a string with a handler reference and config. The first three also take
 * a coroutine continuation.
 */
package app.core;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.rv0;

import android.net.Uri;

import app.runtime.HandlerRef;

import kotlin.coroutines.Continuation;

public interface Loader {

    Object loadUri(lw0 logger, Uri uri, Continuation continuation);

    Object loadString(lw0 logger, String value, Continuation continuation);

    Object loadWithOptions(String tag, AdRequestHandler options, Continuation continuation);

    Object loadWithConfig(String value, HandlerRef handlerRef, rv0 config);
}
