package tasks;

/** Work queued to run once an interstitial is closed. */
public class InterstitialTask {
    public Runnable runnable;
    public Object extra;
}
