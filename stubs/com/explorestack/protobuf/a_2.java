// Stand-in for an obfuscated protobuf runtime class (not served here): called members only.
package com.explorestack.protobuf;

/** An input stream of encoded data. */
public abstract class a_2 extends java.io.InputStream {
}
