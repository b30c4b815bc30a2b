package app.adapter2;

import sampling.SampleBuffer;

/**
 * The main-looper block monitor's settings and last measurement: a message running longer than
 * thresholdMs counts as a block, and the blocks seen are kept in sampler.
 */
public final class LayerBlock {
    public int state;
    public long thresholdMs;
    public long lastStartTime;
    public long lastEndTime;
    public int lastIndex;
    public long lastDuration;
    public boolean started;
    public SampleBuffer sampler;
    public BlockListener listener;
}
