package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvelix.feedback.model.FeedbackTopicInfo;

// Parcel creators of the app's parcelables, chosen by kind. Kind 18: FeedbackTopicInfo, read in
// the order it is written (typeKey, typeName).
@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        if (kind == 18) {
            return new FeedbackTopicInfo(source.readString(), source.readString());
        }
        throw new IllegalArgumentException("Unknown parcel kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 18) {
            return new FeedbackTopicInfo[size];
        }
        return new Object[size];
    }
}
