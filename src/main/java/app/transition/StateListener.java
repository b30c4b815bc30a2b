package app.transition;

public interface StateListener {
    void onStart(StateSource source);

    void onEnd(StateSource source);

    void onCancel(StateSource source);

    void onPause();

    void onResume();
}
