package uh;

/** An ad network API service that requests are enqueued on. */
public interface ApiService {
}
