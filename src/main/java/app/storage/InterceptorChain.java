package app.storage;

// The interceptor chain under the name the drama SDK's interceptors take.
public interface InterceptorChain extends Interceptor.Chain {
}
