// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import com.explorestack.protobuf.MessageOrBuilder;

/** Text forms of the SDK's protobuf messages, for its log lines. */
public final class b_2 {
    private b_2() {
    }

    public static String b(MessageOrBuilder message) {
        return String.valueOf(message);
    }
}
