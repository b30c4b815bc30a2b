package holders;

import app.net.ApiException;
import store.PurchaseCallback;

/**
 * The result of a background task and who it is for. kind says which task made it; first and
 * second hold its two values. As a purchase callback, first takes the server's answer and second
 * the error of a failed request.
 */
public class TaskCallback implements PurchaseCallback {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public boolean flag;
    public Object first;
    public Object second;

    public TaskCallback(Object owner, Object arg, boolean flag, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.flag = flag;
        this.kind = kind;
    }

    public TaskCallback(int kind, boolean flag) {
        this(null, null, flag, kind);
    }

    @Override
    public void onSuccess(Object response) {
        this.first = response;
    }

    @Override
    public void onFailure(ApiException error) {
        this.second = error;
    }
}
