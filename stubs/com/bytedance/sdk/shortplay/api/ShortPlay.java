// Stand-in for the ShortPlay (PSSDK) SDK API (not served here): called members only.
package com.bytedance.sdk.shortplay.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A drama of the catalogue, as the feed and detail requests return it; screens pass it in their arguments. */
public class ShortPlay implements Parcelable {
    public long id;
    public String title;
    public String desc;
    public String coverImage;
    /** Number of episodes. */
    public int total;
    /** 0: ongoing, 1: finished. */
    public int progressState;
    public String language;
    public String originalLanguage;
    public String voiceLanguage;
    public boolean isCollected;
    public long totalCollectCount;
    public List<IxdaTraCategory> categories;
    public List<EpisodeData> episodes;

    /** A category a drama belongs to. */
    public static class IxdaTraCategory {
        public long id;
        public String name;

        public IxdaTraCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public ShortPlay() {
    }

    protected ShortPlay(Parcel in) {
        id = in.readLong();
        title = in.readString();
        desc = in.readString();
        coverImage = in.readString();
        total = in.readInt();
        progressState = in.readInt();
        language = in.readString();
        originalLanguage = in.readString();
        voiceLanguage = in.readString();
        isCollected = in.readInt() != 0;
        totalCollectCount = in.readLong();
        int categoryCount = in.readInt();
        if (categoryCount >= 0) {
            categories = new ArrayList<>(categoryCount);
            for (int i = 0; i < categoryCount; i++) {
                categories.add(new IxdaTraCategory(in.readLong(), in.readString()));
            }
        }
        int episodeCount = in.readInt();
        if (episodeCount >= 0) {
            episodes = new ArrayList<>(episodeCount);
            for (int i = 0; i < episodeCount; i++) {
                EpisodeData episode = new EpisodeData(in.readInt());
                episode.id = in.readLong();
                episode.vid = in.readString();
                episode.isLiked = in.readInt() != 0;
                episode.totalLikeCount = in.readLong();
                episode.resolutions = in.createStringArrayList();
                episodes.add(episode);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(title);
        out.writeString(desc);
        out.writeString(coverImage);
        out.writeInt(total);
        out.writeInt(progressState);
        out.writeString(language);
        out.writeString(originalLanguage);
        out.writeString(voiceLanguage);
        out.writeInt(isCollected ? 1 : 0);
        out.writeLong(totalCollectCount);
        // A missing list is written as -1, so it reads back as null.
        out.writeInt(categories == null ? -1 : categories.size());
        if (categories != null) {
            for (IxdaTraCategory category : categories) {
                out.writeLong(category.id);
                out.writeString(category.name);
            }
        }
        out.writeInt(episodes == null ? -1 : episodes.size());
        if (episodes != null) {
            for (EpisodeData episode : episodes) {
                out.writeInt(episode.index);
                out.writeLong(episode.id);
                out.writeString(episode.vid);
                out.writeInt(episode.isLiked ? 1 : 0);
                out.writeLong(episode.totalLikeCount);
                out.writeStringList(episode.resolutions);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortPlay> CREATOR = new Creator<ShortPlay>() {
        @Override
        public ShortPlay createFromParcel(Parcel in) {
            return new ShortPlay(in);
        }

        @Override
        public ShortPlay[] newArray(int size) {
            return new ShortPlay[size];
        }
    };
}
