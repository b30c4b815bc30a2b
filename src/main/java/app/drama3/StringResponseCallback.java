/*
 * Base for callbacks that want the response body as text: d reads the whole body into a String,
 * and subclasses cast the h argument back to String.
 */
package app.drama3;

import app.storage.HttpResponse;

import com.moloco.sdk.internal.publisher.k0_2;

import java.io.IOException;

public abstract class StringResponseCallback extends k0_2 {
    @Override
    public final Object d(HttpResponse httpResponse) throws IOException {
        return httpResponse.body.string();
    }
}
