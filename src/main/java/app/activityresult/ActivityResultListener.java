package app.activityresult;

/** Told the result of an activity it launched. */
public interface ActivityResultListener {
    void onActivityResult(Object result);
}
