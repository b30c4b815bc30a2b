package app.privacy.signals;

/** A step of a measurement session run off the main thread (kind 2: start). */
public final class MeasurerTask implements Runnable {
    public final MraidAdMeasurer measurer;
    public final int kind;

    public MeasurerTask(MraidAdMeasurer measurer, int kind) {
        this.measurer = measurer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            measurer.finished.set(true);
        }
    }
}
