package ump;

/** One outcome (kind 0 success, 1 failure) of applying consent without UMP, handed to its holder. */
public final class UmpListener implements Runnable {
    public final Object holder;
    public final int kind;

    public UmpListener(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && holder instanceof Runnable) {
            ((Runnable) holder).run();
        }
    }
}
