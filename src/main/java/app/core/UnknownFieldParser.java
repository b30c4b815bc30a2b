/*
 * Reads one protocol buffer field, whose tag the input has already read, and stores its value in
 * an unknown-field set keyed by field number and wire type. This keeps fields the schema does not
 * know. A group is read by recursing with the depth increased by one until its end-group tag
 * appears. The boolean result tells the caller's loop whether to continue: false means an
 * end-group tag has closed the current group.
 */
package app.core;

import ads_mobile_sdk.dg1;
import ads_mobile_sdk.oq;
import ads_mobile_sdk.tu_2;
import ads_mobile_sdk.ug3;

import java.io.IOException;

public abstract class UnknownFieldParser {
    public abstract ug3 newFieldSet(Object obj);

    public static boolean parseField(int depth, tu_2 input, Object obj) throws IOException {
        int tag = input.b;
        // The low three bits of a tag are the wire type and the remaining bits are the field
        // number. For example, tag 26 is field 3 with wire type 2.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        switch (wireType) {
            case 0: {
                input.b(0);
                long varint = input.a.k();
                ((ug3) obj).a(fieldNumber << 3, Long.valueOf(varint));
                return true;
            }
            case 1: {
                input.b(1);
                long fixed64 = input.a.h();
                ((ug3) obj).a(fieldNumber << 3 | 1, Long.valueOf(fixed64));
                return true;
            }
            case 2: {
                input.b(2);
                oq bytes = input.a.d();
                ((ug3) obj).a(fieldNumber << 3 | 2, bytes);
                return true;
            }
            case 3: {
                ug3 group = ug3.b();
                // Stored keys are rebuilt from the field number: the group is stored under
                // number<<3|3 and must close with number<<3|4. For field 2, those are 19 and 20.
                int shiftedNumber = fieldNumber << 3;
                int endGroupTag = shiftedNumber | 4;
                int nextDepth = depth + 1;
                // A group opened at depth 99 or deeper throws before any of its nested fields are
                // read.
                if (nextDepth >= 100) {
                    throw new dg1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                // Reads nested fields into the new set until input.a() returns Integer.MAX_VALUE
                // or a nested call returns false on an end-group tag.
                while (input.a() != Integer.MAX_VALUE && parseField(nextDepth, input, group)) {
                }
                // The last tag read must be exactly this group's end tag, or parsing fails.
                if (endGroupTag != input.b) {
                    throw new dg1("Protocol message end-group tag did not match expected tag.");
                }
                if (group.e) {
                    group.e = false;
                }
                ((ug3) obj).a(shiftedNumber | 3, group);
                return true;
            }
            case 4:
                // an end-group tag is only valid inside a group
                if (depth == 0) {
                    throw new dg1("Protocol message end-group tag did not match expected tag.");
                }
                // Inside a group, false stops the enclosing group's read loop.
                return false;
            case 5: {
                input.b(5);
                int fixed32 = input.a.g();
                ((ug3) obj).a(5 | fieldNumber << 3, Integer.valueOf(fixed32));
                return true;
            }
            // Wire types 6 and 7 are not handled by any case and throw.
            default:
                throw new InvalidWireTypeException();
        }
    }
}
