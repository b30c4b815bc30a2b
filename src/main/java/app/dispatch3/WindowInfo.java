package app.dispatch3;

import java.util.Objects;

/** Identifies a media period: its period uid, and its ad group and ad index when it is an ad. */
public class WindowInfo {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public WindowInfo(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowInfo)) {
            return false;
        }
        WindowInfo info = (WindowInfo) other;
        return Objects.equals(periodUid, info.periodUid) && adGroupIndex == info.adGroupIndex
                && adIndexInAdGroup == info.adIndexInAdGroup && windowSequenceNumber == info.windowSequenceNumber
                && nextAdGroupIndex == info.nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        int result = 527 + Objects.hashCode(periodUid);
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        result = 31 * result + (int) windowSequenceNumber;
        return 31 * result + nextAdGroupIndex;
    }
}
