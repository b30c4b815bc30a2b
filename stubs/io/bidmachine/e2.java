// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import errors.ActivityOwner;

/** A log entry of an SDK event sent with an error: the action, the error and the entry's kind. */
public final class e2 {
    public final int action;
    public final ActivityOwner error;
    public final int kind;

    public e2(int action, ActivityOwner error, int kind) {
        this.action = action;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Send SDK event (action " + action + ") with error " + error.code + ": " + error.message;
    }
}
