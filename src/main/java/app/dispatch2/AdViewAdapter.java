package app.dispatch2;

/** An ad view's adapter: jobTask is the running ad job, destroyed and cleared with the view. */
public class AdViewAdapter {
    public Object jobTask;
}
