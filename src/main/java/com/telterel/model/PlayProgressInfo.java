/*
 * Pairs a drama id and an episode id with an int progress value and moves them through a Parcel as
 * two longs then an int; CREATOR reads them back in the same order.
 */
package com.telterel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayProgressInfo implements Parcelable {
    public long dramaId;
    public long episodeId;
    public int progress;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This must stay in step with createFromParcel, which reads dramaId, then episodeId, then
        // progress.
        dest.writeLong(this.dramaId);
        dest.writeLong(this.episodeId);
        dest.writeInt(this.progress);
    }

    public static final Creator<PlayProgressInfo> CREATOR = new Creator<PlayProgressInfo>() {
        @Override
        public PlayProgressInfo createFromParcel(Parcel source) {
            PlayProgressInfo info = new PlayProgressInfo();
            info.dramaId = source.readLong();
            info.episodeId = source.readLong();
            info.progress = source.readInt();
            return info;
        }

        @Override
        public PlayProgressInfo[] newArray(int size) {
            return new PlayProgressInfo[size];
        }
    };
}
