/*
 * Kotlin Function1 whose variant picks one of two transformations of an input using the stored
 * descriptor object.
 */
package app.serialization;

import kotlin.internal.jdk8.JDK8PlatformImplementations;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorElementFormatter implements Function1 {
    public final Object descriptor;
    public final int variant;

    public DescriptorElementFormatter(Object descriptor, int variant) {
        this.variant = variant;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // Variant 0 needs a non-null Integer index, because unboxing null throws
                // NullPointerException.
                int index = (Integer) value;
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.descriptor;
                // The result is the string form of f(index), then ": ", then h() of d(index).
                return serialDescriptor.f(index) + ": " + serialDescriptor.d(index).h();
            default:
                // Every variant other than 0 passes the stored object and the input straight to
                // JDK8PlatformImplementations.a.
                return JDK8PlatformImplementations.a(this.descriptor, value);
        }
    }
}
