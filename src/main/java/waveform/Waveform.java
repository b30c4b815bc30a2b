package waveform;

/** A projection mesh: its sub-meshes. */
public final class Waveform {
    public final WaveformChannel[] channels;

    public Waveform(WaveformChannel[] channels) {
        this.channels = channels;
    }
}
