package waveformset;

import waveform.WaveformChannel;

/** One set of waveform channels of a motion photo's data. */
public class WaveformSet {
    public final WaveformChannel[] channels;

    public WaveformSet(WaveformChannel[] channels) {
        this.channels = channels;
    }
}
