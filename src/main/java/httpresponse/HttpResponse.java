package httpresponse;

import httpmodel.StatusCode;

// A received HTTP response of the ad network client: its status and the call that made it.
public abstract class HttpResponse {
    // The call of a response; reads the body as the given type.
    public interface ClientCall {
        Object readBody(Object typeInfo);
    }

    public abstract StatusCode status();

    public abstract ClientCall call();
}
