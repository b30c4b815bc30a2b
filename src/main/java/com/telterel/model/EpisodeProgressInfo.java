/*
 * Carries an episode's play progress, as a percentage plus a position, for one drama and episode
 * through a Parcel; writeToParcel and CREATOR mirror each other field by field.
 */
package com.telterel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EpisodeProgressInfo implements Parcelable {
    public long dramaId;
    public long episodeId;
    public int progressPercent;
    public long position;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.dramaId);
        dest.writeLong(this.episodeId);
        // The int percent sits between longs, so reading it as a long, or out of order, would
        // misalign every value after it.
        dest.writeInt(this.progressPercent);
        dest.writeLong(this.position);
    }

    public static final Creator<EpisodeProgressInfo> CREATOR = new Creator<EpisodeProgressInfo>() {
        @Override
        public EpisodeProgressInfo createFromParcel(Parcel source) {
            EpisodeProgressInfo info = new EpisodeProgressInfo();
            info.dramaId = source.readLong();
            info.episodeId = source.readLong();
            info.progressPercent = source.readInt();
            info.position = source.readLong();
            return info;
        }

        @Override
        public EpisodeProgressInfo[] newArray(int size) {
            return new EpisodeProgressInfo[size];
        }
    };
}
