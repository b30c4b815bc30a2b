/*
 * Holds the description of the newest app version and moves it between components as a Parcelable.
 * writeToParcel flattens every public field in a fixed order, and CREATOR rebuilds the object from
 * that stream.
 */
package com.welvelix.common.appupdate.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public class LatestVersionInfo implements Parcelable {
    public static final Creator<LatestVersionInfo> CREATOR = new ParcelCreator(12);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int this_flags) {
        // The write order is the parcel format: the reading code behind CREATOR must consume the
        // fields in exactly this sequence, so adding or moving a field means changing both sides.
        // Booleans go out as one byte, 1 for true and 0 for false.
        out.writeByte((byte) (forceUpdate ? 1 : 0));
        out.writeLong(fileSize);
        out.writeString(versionName);
        out.writeStringArray(supportedAbis);
        out.writeInt(versionCode);
        out.writeLong(publishTime);
        out.writeString(changeLog);
        out.writeString(downloadUrl);
        out.writeByte((byte) (isSilent ? 1 : 0));
        out.writeString(title);
        out.writeString(md5);
        out.writeLong(minSupportedVersionCode);
        out.writeByte((byte) (isInstalledByStore ? 1 : 0));
        out.writeByte((byte) (isPatchAvailable ? 1 : 0));
        out.writeByte((byte) (isBlocking ? 1 : 0));
    }

    public long fileSize;
    public String versionName;
    public String[] supportedAbis;
    public int versionCode;
    public String changeLog;
    public long publishTime;
    public String downloadUrl;
    public String title;
    public String md5;
    public boolean isSilent;
    public boolean forceUpdate;
    public long minSupportedVersionCode;
    public boolean isInstalledByStore;
    public boolean isPatchAvailable;
    public boolean isBlocking;
}
