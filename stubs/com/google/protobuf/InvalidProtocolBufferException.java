// Stand-in for protobuf's InvalidProtocolBufferException (protobuf-java is not on the class path here).
package com.google.protobuf;

import java.io.IOException;

/** Bytes that are not a valid message. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
