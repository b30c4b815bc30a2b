/*
 * A k0_2 callback that discards everything: d yields null for any response, and both the success
 * and failure handlers do nothing.
 */
package app.drama3;

import app.storage.HttpResponse;

import com.moloco.sdk.internal.publisher.k0_2;

public final class NoOpCallback extends k0_2 {
    @Override
    public final Object d(HttpResponse httpResponse) {
        return null;
    }

    @Override
    public final void g(Exception exc) {
    }

    @Override
    public final void h(Object obj) {
    }
}
