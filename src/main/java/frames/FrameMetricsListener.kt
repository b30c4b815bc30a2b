package frames

import android.util.SparseIntArray
import android.view.FrameMetrics
import android.view.Window

/**
 * Counts each frame's total duration, rounded to whole milliseconds, in the tracker's first
 * metrics array while the tracker's total-duration flag (1) is set.
 */
class FrameMetricsListener(private val tracker: Any) : Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(window: Window, frameMetrics: FrameMetrics, dropCountSinceLastInvocation: Int) {
        val t = tracker as metrics.FrameMetricsTracker
        if (t.flags and 1 != 0) {
            val metrics = t.metrics as Array<SparseIntArray?>
            var counts = metrics[0]
            if (counts == null) {
                counts = SparseIntArray()
                metrics[0] = counts
            }
            val ms = ((frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) + 500000L) / 1000000L).toInt()
            if (ms >= 0) {
                counts.put(ms, counts.get(ms) + 1)
            }
        }
    }
}
