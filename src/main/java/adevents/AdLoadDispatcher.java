package adevents;

/** Passes a loaded ad of one format on. */
public interface AdLoadDispatcher {
    void dispatch(String format, Object ad);
}
