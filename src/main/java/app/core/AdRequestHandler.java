package app.core;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.ru0;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Handles one kind of message from an ad's page: getAdConfig names the kind, loadAd acts on the
 * message's values, suspend-style.
 */
public interface AdRequestHandler {
    ru0 getAdConfig();

    Object loadAd(lw0 source, Map map, Continuation continuation);

    /** Handlers are off unless they say otherwise. */
    default boolean isEnabled() {
        return false;
    }
}
