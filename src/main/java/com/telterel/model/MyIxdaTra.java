/*
 * Bundles a drama's catalogue data (title, episode count, status, cover, description, share link,
 * tags) with the UI state fields selected and rank, and round-trips all of them through a Parcel.
 * The full constructor fills the catalogue fields and clears the selection. CREATOR starts from
 * the empty constructor and assigns each field in the order writeToParcel wrote it.
 */
package com.telterel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyIxdaTra implements Parcelable {
    public long dramaId;
    public String title;
    public int episodeCount;
    public int status;
    public String coverUrl;
    public String description;
    public String shareUrl;
    public List<String> tags;
    public boolean selected;
    public int rank;

    public MyIxdaTra() {
    }

    /**
     * The tags field stores the given list reference itself, so later changes made through that
     * list are seen through this object.
     */
    public MyIxdaTra(long dramaId, String title, int episodeCount, int status, String coverUrl, String description, String shareUrl, ArrayList<String> tags) {
        this.dramaId = dramaId;
        this.title = title;
        this.episodeCount = episodeCount;
        this.status = status;
        this.coverUrl = coverUrl;
        this.description = description;
        this.shareUrl = shareUrl;
        this.tags = tags;
        // rank is not set here, so it keeps Java's default value of 0.
        this.selected = false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.dramaId);
        dest.writeString(this.title);
        dest.writeInt(this.episodeCount);
        dest.writeInt(this.status);
        dest.writeString(this.coverUrl);
        dest.writeString(this.description);
        dest.writeString(this.shareUrl);
        dest.writeStringList(this.tags);
        // selected is written as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rank);
    }

    public static final Creator<MyIxdaTra> CREATOR = new Creator<MyIxdaTra>() {
        @Override
        public MyIxdaTra createFromParcel(Parcel source) {
            MyIxdaTra ixdaTra = new MyIxdaTra();
            ixdaTra.dramaId = source.readLong();
            ixdaTra.title = source.readString();
            ixdaTra.episodeCount = source.readInt();
            ixdaTra.status = source.readInt();
            ixdaTra.coverUrl = source.readString();
            ixdaTra.description = source.readString();
            ixdaTra.shareUrl = source.readString();
            // Reads back the list written by writeStringList, as a new ArrayList.
            ixdaTra.tags = source.createStringArrayList();
            ixdaTra.selected = source.readByte() != 0;
            ixdaTra.rank = source.readInt();
            return ixdaTra;
        }

        @Override
        public MyIxdaTra[] newArray(int size) {
            return new MyIxdaTra[size];
        }
    };
}
