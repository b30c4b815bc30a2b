/*
 * Records which episode of a drama was watched, when, and at what index, and flattens these into a
 * Parcel as three longs followed by an int, which CREATOR reads back in the same order.
 */
package com.telterel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DramaHistoryInfo implements Parcelable {
    public long dramaId;
    public long episodeId;
    public long watchTime;
    public int episodeIndex;

    public DramaHistoryInfo() {
    }

    public DramaHistoryInfo(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order here (dramaId, episodeId, watchTime, episodeIndex) is the wire format,
        // and createFromParcel reads it in exactly this sequence. A new field must be added at the
        // same position in both places.
        dest.writeLong(this.dramaId);
        dest.writeLong(this.episodeId);
        dest.writeLong(this.watchTime);
        dest.writeInt(this.episodeIndex);
    }

    public static final Creator<DramaHistoryInfo> CREATOR = new Creator<DramaHistoryInfo>() {
        @Override
        public DramaHistoryInfo createFromParcel(Parcel source) {
            DramaHistoryInfo info = new DramaHistoryInfo(0);
            info.dramaId = source.readLong();
            info.episodeId = source.readLong();
            info.watchTime = source.readLong();
            info.episodeIndex = source.readInt();
            return info;
        }

        @Override
        public DramaHistoryInfo[] newArray(int size) {
            return new DramaHistoryInfo[size];
        }
    };
}
