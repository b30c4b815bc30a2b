/*
 * Parcelable feedback topic made of a key and a display name. writeToParcel writes the key and
 * then the name, so the reader behind ParcelCreator code 18 has to read them back in that order.
 * The feedback screens use typeKey to index selected topics.
 */
package com.welvelix.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelCreator;

public class FeedbackTopicInfo implements Parcelable {
    public static final Parcelable.Creator<FeedbackTopicInfo> CREATOR = new ParcelCreator(18);
    public String typeKey;
    public String typeName;

    public FeedbackTopicInfo() {
    }

    public FeedbackTopicInfo(String typeKey, String typeName) {
        this.typeKey = typeKey;
        this.typeName = typeName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.typeKey);
        parcel.writeString(this.typeName);
    }
}
