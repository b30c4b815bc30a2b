/*
 * p6_2 subclass that only passes its string argument to the superclass constructor.
 */
package app.core;

public final class StringBacked
        extends ads_mobile_sdk.p6_2 {

        public StringBacked(final String input) {
            super(input);
        }
}
