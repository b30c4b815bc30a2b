/*
 * Adapts s43.a to AsyncMapper. Each input is cast to ResultInput, so an input of any other type
 * throws ClassCastException.
 */
package app.core;

import ads_mobile_sdk.s43;

import app.async.AsyncMapper;
import app.async.ListenableResult;

public final class ResultMapper2 implements AsyncMapper {
    @Override // app.async.AsyncMapper
    public final ListenableResult apply(Object obj) {
        return s43.a((ResultInput) obj);
    }
}
