package channels;

/** Receives events sent into a channel. */
public interface BooleanListener {
    Object send(Object event);
}
