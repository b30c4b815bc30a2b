/*
 * Subclass of sm_2 that only forwards its sixteen constructor arguments, in the same order, to the
 * superclass. The superclass takes them by position, so any change to this parameter list must
 * keep the superclass order. Otherwise values of the same type, such as the operation name and
 * other references, would be passed into the wrong slots without a compile error.
 */
package app.core;

import ads_mobile_sdk.a2_2;
import ads_mobile_sdk.c70;
import ads_mobile_sdk.dr2;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.gv;
import ads_mobile_sdk.jk3;
import ads_mobile_sdk.oi_2;
import ads_mobile_sdk.px2;
import ads_mobile_sdk.sb2;
import ads_mobile_sdk.sm_2;
import ads_mobile_sdk.vy0;

import app.runtime.Scope;
import app.types.Meta;

public final class RequestAdapter extends sm_2 {
    public RequestAdapter(
            Tagged request,
            c70 interceptor,
            jk3 retryPolicy,
            Scope scope,
            vy0 config,
            oi_2 callContext,
            gd3 cancelHandle,
            Meta meta,
            dr2 dispatcher,
            long initialDelay,
            int maxAttempts,
            a2_2 backoffPolicy,
            gv errorParser,
            px2 readyGate,
            String operationName,
            sb2 resetHandler) {
        super(request, interceptor, retryPolicy, scope, config, callContext, cancelHandle, meta, dispatcher, initialDelay, maxAttempts, backoffPolicy, errorParser, readyGate, operationName, resetHandler);
    }
}
