/*
 * Kotlin Function0 that looks up a serializer for a stored KClass through a function held by a
 * MediaAdapter, and wraps the result.
 */
package app.serialization;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import app.drama3.MediaAdapter;

public final class SerializerCreator implements Function0 {
    public final KClass kClass;
    public final MediaAdapter adapter;

    public SerializerCreator(MediaAdapter mediaAdapter, KClass kClass) {
        this.adapter = mediaAdapter;
        this.kClass = kClass;
    }

    @Override
    public final Object invoke() {
        // adapter.target must be a Function1 that returns a KSerializer, or a cast fails. Each
        // call invokes the function again and returns a new holder.
        return new SerializerHolder((KSerializer) ((Function1) this.adapter.target).invoke(this.kClass));
    }
}
