/*
 * Lazily produces one of two values from stored fields. Variant 0 builds one entry descriptor per
 * element name of an EnumDescriptor. Variant 1 builds an error message string. Each constructor
 * sets its own variant, so the payload's type always matches the cast in invoke.
 */
package app.serialization;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.async.HashHelper;

import app.descriptor.Descriptors;

import app.kind.ElementKinds;

public final class DescriptorProvider implements Function0 {
    // 0: one descriptor per element name, 1: error message
    public final int variant;
    public final int size;
    public final String serialName;
    public final Object payload;

    /**
     * Sets variant 0, so payload holds the EnumDescriptor whose elementNames are read in invoke.
     */
    public DescriptorProvider(int size, String serialName, EnumDescriptor descriptor) {
        this.variant = 0;
        this.size = size;
        this.serialName = serialName;
        this.payload = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Object obj = this.payload;
                int count = this.size;
                // size sets the array length and must not exceed elementNames.length, or the loop
                // throws ArrayIndexOutOfBoundsException. A size of 0 returns an empty array.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    // Each name is serialName, a dot, then the element name. For example,
                    // serialName "Color" with names RED and GREEN gives "Color.RED" and
                    // "Color.GREEN", each of kind ENTRY with no child descriptors.
                    serialDescriptorArr[i] = Descriptors.buildSerialDescriptor(this.serialName + "." + ((EnumDescriptor) obj).elementNames[i], ElementKinds.ENTRY, new SerialDescriptor[0]);
                }
                return serialDescriptorArr;
            }
            default:
                // The text starts with "onError: ", then serialName, detail and the separators,
                // and ends with size appended to the builder.
                return HashHelper.concatToBuilder("onError: ", this.serialName, " / ", (String) this.payload, " / ").append(this.size).toString();
        }
    }

    /**
     * Sets variant 1, so payload holds the detail string used in the message.
     */
    public DescriptorProvider(String serialName, String detail, int size) {
        this.variant = 1;
        this.serialName = serialName;
        this.payload = detail;
        this.size = size;
    }
}
