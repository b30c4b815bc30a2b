package updateflow;

/** An in-app update request: the activity it was asked from and the update controller. */
public class UpdateRequest {
    public final Object activity;
    public final Object controller;

    public UpdateRequest(Object activity, Object controller) {
        this.activity = activity;
        this.controller = controller;
    }
}
