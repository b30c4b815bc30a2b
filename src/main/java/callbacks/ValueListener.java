package callbacks;

public interface ValueListener {
    void onValue(Object value);
}
