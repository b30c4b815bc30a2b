/*
 * Immutable pair of an init response and a session ID string.
 */
package io.bidmachine;

import io.bidmachine.protobuf.InitResponse;

public final class InitResult {
    public final InitResponse response;
    public final String sessionId;

    public InitResult(InitResponse initResponse, String str) {
        this.response = initResponse;
        this.sessionId = str;
    }
}
