package app.storage;

import java.io.IOException;

// An interceptor of the drama SDK: it takes the chain as an InterceptorChain.
public interface RequestInterceptor extends Interceptor {
    HttpResponse intercept(InterceptorChain chain) throws IOException;

    @Override
    default HttpResponse intercept(Interceptor.Chain chain) throws IOException {
        return intercept((InterceptorChain) chain);
    }
}
