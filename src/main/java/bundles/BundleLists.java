package bundles;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class BundleLists {
    /** Each bundle turned into an object by the creator, in order. */
    public static <T> ArrayList<T> fromBundleList(Creator<T> creator, List<Bundle> bundles) {
        ArrayList<T> result = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            result.add(creator.fromBundle(bundle));
        }
        return result;
    }

    public interface Creator<T> {
        T fromBundle(Bundle bundle);
    }
}
