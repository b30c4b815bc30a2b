package lifecycle;

public interface BooleanListener {
    void onChanged(boolean value);
}
