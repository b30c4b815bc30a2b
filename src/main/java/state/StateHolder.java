package state;

// A value changed and read across threads.
public class StateHolder {
    public volatile Object value;
}
