/*
 * Request handler that logs the map's "string" entry and returns Unit.INSTANCE without suspending;
 * getAdConfig reports ru0.GMSG_LOG.
 */
package app.core;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.mt0;
import ads_mobile_sdk.ru0;

import common.LogSink;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GmsgLogHandler implements AdRequestHandler {
    @Override // app.core.AdRequestHandler
    public final Object loadAd(lw0 source, Map map, Continuation continuation) {
        LogSink logSink = mt0.a;
        // A missing "string" key logs the word null, because string concatenation turns a null
        // value into "null".
        mt0.b("Received log message: " + map.get("string"));
        return Unit.INSTANCE;
    }

    @Override // app.core.AdRequestHandler
    public final ru0 getAdConfig() {
        return ru0.GMSG_LOG;
    }
}
