package app.core;

/** One of the objects PlayerListener provides; it carries no state of its own. */
public final class buildWebViewAssetFailedRequest {
}
