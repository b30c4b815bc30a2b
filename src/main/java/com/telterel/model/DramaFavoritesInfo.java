/*
 * Holds a drama id and the time it was favorited, and carries both across Android Parcel
 * boundaries as two longs in a fixed order.
 */
package com.telterel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DramaFavoritesInfo implements Parcelable {
    public long dramaId;
    public long favoriteTime;

    public DramaFavoritesInfo() {
    }

    /**
     * CREATOR builds instances through this constructor; its empty body means the int argument has
     * no effect, so the result matches the no-argument constructor.
     */
    public DramaFavoritesInfo(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This write order must match createFromParcel exactly; swapping the two writes would swap
        // dramaId and favoriteTime on read.
        dest.writeLong(this.dramaId);
        dest.writeLong(this.favoriteTime);
    }

    public static final Creator<DramaFavoritesInfo> CREATOR = new Creator<DramaFavoritesInfo>() {
        @Override
        public DramaFavoritesInfo createFromParcel(Parcel source) {
            DramaFavoritesInfo info = new DramaFavoritesInfo(0);
            info.dramaId = source.readLong();
            info.favoriteTime = source.readLong();
            return info;
        }

        @Override
        public DramaFavoritesInfo[] newArray(int size) {
            return new DramaFavoritesInfo[size];
        }
    };
}
