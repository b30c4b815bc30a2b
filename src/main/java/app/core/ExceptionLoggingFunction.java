/*
 * Maps a Throwable to a fallback value after reporting it, so it can serve as a ResultMapper on a
 * failed result. The kind set at construction chooses both the reported code and the fallback
 * returned.
 */
package app.core;

import ads_mobile_sdk.ci2;
import ads_mobile_sdk.nk0;
import ads_mobile_sdk.pd3;
import ads_mobile_sdk.rj1;

import common.ResultMapper;

public final class ExceptionLoggingFunction implements ResultMapper {
    public final int kind;
    public final pd3 logger;

    public ExceptionLoggingFunction(pd3 logger, int i) {
        this.kind = i;
        this.logger = logger;
    }

    // Reports the failure under an event code chosen by kind, then returns a fallback result.
    @Override // common.ResultMapper
    public final Object apply(Object obj) {
        int i = this.kind;
        pd3 source = this.logger;
        // Kind 0 reports 20307 and returns ci2.q(). Kind 1 reports 20309, and any other kind
        // reports 20308; both of those return an empty byte array.
        switch (i) {
            case 0: {
                Throwable th = (Throwable) obj;
                nk0 eventId = nk0.EVENT_ID_UNSPECIFIED;
                ((rj1) source.a).a(20307, -1L, th, null);
                return ci2.q();
            }
            case 1: {
                Throwable th = (Throwable) obj;
                nk0 eventId = nk0.EVENT_ID_UNSPECIFIED;
                ((rj1) source.a).a(20309, -1L, th, null);
                return new byte[0];
            }
            default: {
                Throwable th = (Throwable) obj;
                nk0 eventId = nk0.EVENT_ID_UNSPECIFIED;
                ((rj1) source.a).a(20308, -1L, th, null);
                return new byte[0];
            }
        }
    }
}
