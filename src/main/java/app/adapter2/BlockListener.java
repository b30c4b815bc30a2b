package app.adapter2;

/**
 * Told of each message the main looper ran; while enabled, a message that ran longer than its
 * block's threshold is recorded in the block's sampler as {start, end, duration} in ms.
 */
public final class BlockListener {
    public LayerBlock block;
    public boolean enabled;

    public void onMessageDispatched(long startTime, long endTime) {
        LayerBlock block = this.block;
        if (block == null) {
            return;
        }
        synchronized (block) {
            long duration = endTime - startTime;
            block.lastStartTime = startTime;
            block.lastEndTime = endTime;
            block.lastDuration = duration;
            block.lastIndex++;
            if (enabled && duration > block.thresholdMs && block.sampler != null) {
                block.sampler.add(new long[]{startTime, endTime, duration});
            }
        }
    }
}
