package mraid;

/**
 * An MRAID creative view. Actions a creative asks for (such as opening a click url) run only after
 * the user has interacted with the view.
 */
public class MraidView {
    public boolean userInteracted;
    public String pendingUrl;
    public Object pendingAction;

    public static String describe(MraidView view) {
        return "MraidView{userInteracted=" + view.userInteracted + ", pendingUrl=" + view.pendingUrl + "}";
    }

    /** Keeps the action until the user interacts; afterwards it is taken at once. */
    public void executeIfPermitted(String url, Object action) {
        pendingUrl = url;
        pendingAction = action;
        if (userInteracted && action instanceof Runnable) {
            ((Runnable) action).run();
            pendingAction = null;
        }
    }
}
