/*
 * Resolves a number to a w1_2 constant through the map returned by w1_2.a(). When nothing is
 * found, it throws a checked Exception naming this class and the number.
 */
package app.core;

public final class EnumLookup2 {
    public static ads_mobile_sdk.w1_2 forNumber(final int num) throws Exception {
        final ads_mobile_sdk.w1_2 byNumber = (ads_mobile_sdk.w1_2) ads_mobile_sdk.w1_2.a().get(num);
        if (byNumber == null) {
            throw new Exception(StringHelper.buildMessage(num, "Invalid value for enum ", EnumLookup2.class.getName(), ": "));
        }
        return byNumber;
    }
}
