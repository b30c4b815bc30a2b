package sampling;

import java.util.ArrayList;

/** Collected samples, at most capacity of them. */
public final class SampleBuffer {
    public ArrayList<Object> samples;
    public int capacity;

    public void add(Object sample) {
        if (samples.size() >= capacity) {
            samples.remove(0);
        }
        samples.add(sample);
    }
}
