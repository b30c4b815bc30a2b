/*
 * dg1 exception that takes no arguments and carries a fixed invalid-wire-type message.
 */
package app.core;

import ads_mobile_sdk.dg1;

public final class InvalidWireTypeException extends dg1 {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
