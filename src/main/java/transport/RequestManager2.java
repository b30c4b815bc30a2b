package transport;

import java.util.ArrayList;
import java.util.List;

/** Holds the single dispatcher that send requests are handed to. */
public final class RequestManager2 {
    private static volatile RequestManager2 instance;

    public final Dispatcher dispatcher = new Dispatcher();

    private RequestManager2() {
    }

    public static RequestManager2 getInstance() {
        RequestManager2 result = instance;
        if (result == null) {
            synchronized (RequestManager2.class) {
                result = instance;
                if (result == null) {
                    result = new RequestManager2();
                    instance = result;
                }
            }
        }
        return result;
    }

    /** Queues requests with the attempt number they are sent at. */
    public static final class Dispatcher {
        private final List<RequestBuilder> pending = new ArrayList<>();
        private final List<Integer> attempts = new ArrayList<>();

        public synchronized void dispatch(RequestBuilder request, int attempt) {
            pending.add(request);
            attempts.add(attempt);
        }

        public synchronized List<RequestBuilder> drain() {
            List<RequestBuilder> result = new ArrayList<>(pending);
            pending.clear();
            attempts.clear();
            return result;
        }
    }
}
