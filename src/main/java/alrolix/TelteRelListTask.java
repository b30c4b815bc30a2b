package alrolix;

/** Work posted to the shorts list once its category row is laid out; kind 1 reselects the current category. */
public final class TelteRelListTask implements Runnable {
    public final TelteRelListFragment fragment;
    public final int kind;

    public TelteRelListTask(TelteRelListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            fragment.selectCategory(fragment.currentIndex);
        }
    }
}
