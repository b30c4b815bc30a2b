package k5;

/** Told of media source events of a window and period. */
public interface MediaEventListener {
    void onFormatChanged(Integer windowIndex, Object mediaPeriodId, Object loadData);

    void onLoadError(Integer windowIndex, Object mediaPeriodId, Exception error);
}
