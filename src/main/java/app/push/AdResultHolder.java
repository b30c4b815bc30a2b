package app.push;

/** The result of a request, once it has arrived (null until then). */
public final class AdResultHolder {
    public volatile Object result;
}
