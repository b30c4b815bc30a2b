package callbacks;

/**
 * A value callback and an empty callback (kotlin FunctionN objects).
 */
public final class ResultCallbacks {
    public final Object onValue;
    public final Object onEmpty;

    public ResultCallbacks(Object onValue, Object onEmpty) {
        this.onValue = onValue;
        this.onEmpty = onEmpty;
    }
}
