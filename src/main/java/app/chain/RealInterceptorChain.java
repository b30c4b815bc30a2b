package app.chain;

import app.storage.HttpClientHolder;
import app.storage.HttpResponse;
import app.storage.Interceptor;
import app.storage.PreparedRequest;

import java.io.IOException;
import java.util.List;

// The chain of a call's interceptors: each proceed hands the request to the next interceptor,
// and past the last one the call sends it over the network.
public final class RealInterceptorChain extends CallChain {
    public final HttpClientHolder.HttpCall call;
    public final List<Interceptor> interceptors;
    public final int index;

    public RealInterceptorChain(HttpClientHolder.HttpCall call, List<Interceptor> interceptors, int index, PreparedRequest request) {
        super(request);
        this.call = call;
        this.interceptors = interceptors;
        this.index = index;
    }

    @Override
    public HttpResponse proceed(PreparedRequest request) throws IOException {
        if (index >= interceptors.size()) {
            return call.sendOverNetwork(request);
        }
        RealInterceptorChain next = new RealInterceptorChain(call, interceptors, index + 1, request);
        HttpResponse response = interceptors.get(index).intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptors.get(index) + " returned null");
        }
        return response;
    }
}
