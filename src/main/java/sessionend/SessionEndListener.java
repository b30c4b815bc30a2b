package sessionend;

/** Told when an app session ends. */
public interface SessionEndListener {
    void onSessionEnd();
}
