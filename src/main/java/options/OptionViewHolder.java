package options;

/** Holds a delay, in milliseconds. */
public class OptionViewHolder {
    public final long delayMs;

    public OptionViewHolder(long delayMs) {
        this.delayMs = delayMs;
    }
}
