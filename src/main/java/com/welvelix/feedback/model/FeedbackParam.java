package com.welvelix.feedback.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options a caller passes to a feedback screen (intent extra "param").
 */
public class FeedbackParam implements Parcelable {
    public String title;
    public String content;
    public String description;
    public String rateTitle;
    public boolean showRate;
    public boolean inputOptional;
    public String payload;
    public String shareId;
    public String[] initialTags;
    public Bundle extras;
    public Bundle extraBundle;

    public FeedbackParam() {
    }

    protected FeedbackParam(Parcel in) {
        title = in.readString();
        content = in.readString();
        description = in.readString();
        rateTitle = in.readString();
        showRate = in.readInt() != 0;
        inputOptional = in.readInt() != 0;
        payload = in.readString();
        shareId = in.readString();
        initialTags = in.createStringArray();
        extras = in.readBundle(getClass().getClassLoader());
        extraBundle = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(description);
        dest.writeString(rateTitle);
        dest.writeInt(showRate ? 1 : 0);
        dest.writeInt(inputOptional ? 1 : 0);
        dest.writeString(payload);
        dest.writeString(shareId);
        dest.writeStringArray(initialTags);
        dest.writeBundle(extras);
        dest.writeBundle(extraBundle);
    }

    public static final Creator<FeedbackParam> CREATOR = new Creator<FeedbackParam>() {
        @Override
        public FeedbackParam createFromParcel(Parcel source) {
            return new FeedbackParam(source);
        }

        @Override
        public FeedbackParam[] newArray(int size) {
            return new FeedbackParam[size];
        }
    };
}
