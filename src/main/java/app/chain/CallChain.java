package app.chain;

import app.storage.InterceptorChain;
import app.storage.PreparedRequest;

// A chain step of one call, holding the request as it reaches that step.
public abstract class CallChain implements InterceptorChain {
    public final PreparedRequest request;

    protected CallChain(PreparedRequest request) {
        this.request = request;
    }

    @Override
    public PreparedRequest request() {
        return request;
    }
}
