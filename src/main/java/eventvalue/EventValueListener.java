package eventvalue;

/** Told a value of an event, by kind. */
public interface EventValueListener {
    void onEventValue(int kind, Object value);
}
