/*
 * Resolves an integer to its z1_2 constant through the mapping z1_2.a() returns. It throws a
 * checked Exception naming the value when no constant matches.
 */
package app.core;

import ads_mobile_sdk.z1_2;

public final class EnumLookup {

    public static z1_2 forNumber(int value) throws Exception {
        z1_2 result = (z1_2) z1_2.a().get(value);
        if (result != null) {
            return result;
        }
        throw new Exception(FormatUtils.format(value, "Invalid for value enum ", EnumLookup.class.getName(), ": "));
    }
}
