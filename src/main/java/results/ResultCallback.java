package results;

/** Told whether an ad's reward was earned. */
public interface ResultCallback {
    void onResult(boolean rewarded);
}
