package th;

import java.util.ArrayDeque;

import uh.ApiService;

/** Queues service calls; the callbacks run in order. */
public class ApiServiceImpl implements ApiService {
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    public synchronized void enqueue(Object callback) {
        queue.add(callback);
    }
}
