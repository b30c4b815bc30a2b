package mediation;

/** Two settings sources together, first before second. */
public final class CompositeSettings {
    public final TimedSettings first;
    public final TimedSettings second;

    public CompositeSettings(TimedSettings first, TimedSettings second) {
        this.first = first;
        this.second = second;
    }
}
