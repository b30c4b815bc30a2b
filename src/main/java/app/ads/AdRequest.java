package app.ads;

/**
 * A running request; state is its status code, finish closes it.
 */
public class AdRequest {
    public int state;
    public boolean finished;
    public boolean succeeded;

    public void finish(boolean success) {
        this.finished = true;
        this.succeeded = success;
    }
}
