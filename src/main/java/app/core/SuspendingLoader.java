/*
 * Two suspending load entry points: one takes a Gson JsonObject config and a string, the other
 * takes two strings.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendingLoader {
    Object loadWithConfig(com.google.gson.JsonObject config, String str,
                                 Continuation continuation);

    Object loadWithKeys(String key, String tag,
                               Continuation continuation);
}
