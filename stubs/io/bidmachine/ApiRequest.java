// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** An API request. Nothing is sent from here: request() reports the call as not delivered. */
public class ApiRequest<RequestDataType, ResponseType> {
    public static class ApiEventDataBinder {
    }

    public static class Builder<RequestDataType, ResponseType> {
        public String url;
        public Object method;
        public Object dataBinder;
        public RequestDataType requestData;

        public Builder<RequestDataType, ResponseType> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<RequestDataType, ResponseType> setMethod(Object method) {
            this.method = method;
            return this;
        }

        public Builder<RequestDataType, ResponseType> setDataBinder(Object dataBinder) {
            this.dataBinder = dataBinder;
            return this;
        }

        public Builder<RequestDataType, ResponseType> setRequestData(RequestDataType requestData) {
            this.requestData = requestData;
            return this;
        }

        public boolean request() {
            return false;
        }
    }
}
