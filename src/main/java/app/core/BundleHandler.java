/*
 * Interface for suspending handlers that consume an Android Bundle.
 */
package app.core;

import android.os.Bundle;

import kotlin.coroutines.Continuation;

public interface BundleHandler {
    Object handleBundle(Bundle bundle, Continuation continuation);
}
