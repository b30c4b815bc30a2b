package media;

/** A media service and the handler its callbacks are posted to. */
public class ServiceHolder {
    public Object handler;
}
