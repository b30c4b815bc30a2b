package app.core;

import com.google.gson.q_2;

import kotlin.coroutines.Continuation;

public interface JsonDeserializer {
    /**
     * Takes a Kotlin Continuation, so this is the Java form of a suspending function and may
     * return COROUTINE_SUSPENDED.
     */
    Object deserialize(q_2 json, Continuation continuation);
}
