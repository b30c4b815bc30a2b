/*
 * Turns a Gson JsonObject into a result, resuming through a Kotlin Continuation.
 */
package app.core;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

public interface JsonDeserializer {
    Object deserialize(JsonObject json, Continuation continuation);
}
