/*
 * A single suspending call that loads an ad for an ia_2 in a context, with the caller's coroutine
 * passed as the Continuation.
 */
package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface AdLoader {
    Object loadAd(Context context, ads_mobile_sdk.ia_2 ad, Continuation continuation);
}
