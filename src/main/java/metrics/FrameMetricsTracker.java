package metrics;

import android.util.SparseIntArray;

import java.util.ArrayList;

/**
 * Collects frame durations of the activities it watches.
 */
public class FrameMetricsTracker {
    public SparseIntArray[] metrics;
    public ArrayList<Object> activities;
    public Object listener;
    public int flags;
}
