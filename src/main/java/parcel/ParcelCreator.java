package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvelix.common.appupdate.model.LatestVersionInfo;

/**
 * Parcel creators; kind 12 reads a LatestVersionInfo in the order writeToParcel wrote it.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (this.kind != 12) {
            throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
        LatestVersionInfo info = new LatestVersionInfo();
        info.forceUpdate = in.readByte() != 0;
        info.fileSize = in.readLong();
        info.versionName = in.readString();
        info.supportedAbis = in.createStringArray();
        info.versionCode = in.readInt();
        info.publishTime = in.readLong();
        info.changeLog = in.readString();
        info.downloadUrl = in.readString();
        info.isSilent = in.readByte() != 0;
        info.title = in.readString();
        info.md5 = in.readString();
        info.minSupportedVersionCode = in.readLong();
        info.isInstalledByStore = in.readByte() != 0;
        info.isPatchAvailable = in.readByte() != 0;
        info.isBlocking = in.readByte() != 0;
        return info;
    }

    @Override
    public Object[] newArray(int size) {
        if (this.kind == 12) {
            return new LatestVersionInfo[size];
        }
        return new Object[size];
    }
}
