// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal;

/** An error: description and code (HTTP status, or negative for local failures). */
public final class z_2 {
    public final String a;
    public final int b;

    public z_2(String description, int code) {
        this.a = description;
        this.b = code;
    }

    @Override
    public String toString() {
        return "Error(description=" + a + ", code=" + b + ")";
    }
}
