/*
 * Kotlin Function0 that computes one of three things from a ClassDescriptor, chosen by variant.
 * Variant 0 gives child serializers. Variant 1 gives type-parameter descriptors. Any other variant
 * builds a descriptor from the ClassDescriptor and its descriptors value. All three read state
 * from the shared descriptor when invoked, not when constructed.
 */
package app.serialization;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialDescriptorLambda implements Function0 {
    public final int variant;
    public final ClassDescriptor descriptor;

    public SerialDescriptorLambda(ClassDescriptor descriptor, int variant) {
        this.variant = variant;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Child serializers, or an empty array when there are none
                GenericSerializer generic = this.descriptor.serializer;
                // Both a missing serializer and a serializer returning null fall back to
                // ResultHandler.emptySerializers, so callers never receive null.
                KSerializer[] serializerArrChildSerializers = generic != null ? generic.childSerializers() : null;
                return serializerArrChildSerializers == null ? ResultHandler.emptySerializers : serializerArrChildSerializers;
            }
            case 1: {
                KSerializer[] serializerArrTypeParametersSerializers;
                ArrayList arrayList;
                GenericSerializer generic = this.descriptor.serializer;
                // The assignment inside the condition only runs when a serializer exists. A null
                // serializer or a null array leaves the list null for
                // ResultHandler.typeParametersDescriptors to handle.
                if (generic == null || (serializerArrTypeParametersSerializers = generic.typeParametersSerializers()) == null) {
                    arrayList = null;
                } else {
                    // The list is presized to the array length and keeps the same order. For
                    // example, two type-parameter serializers give a two-element list of their
                    // descriptors.
                    arrayList = new ArrayList(serializerArrTypeParametersSerializers.length);
                    for (KSerializer kSerializer : serializerArrTypeParametersSerializers) {
                        arrayList.add(kSerializer.getDescriptor());
                    }
                }
                return ResultHandler.typeParametersDescriptors(arrayList);
            }
            default:
                // Calling getValue on descriptors, whose result is cast to SerialDescriptor[], may
                // compute that value on first use, so this branch depends on it being ready to
                // produce.
                return ResultHandler.createDescriptor(this.descriptor, (SerialDescriptor[]) this.descriptor.descriptors.getValue());
        }
    }
}
