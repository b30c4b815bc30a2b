package bundles;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleLists {
    /** Each bundle turned into an object by the creator, in order. */
    public static <T> ArrayList<T> fromBundleList(Object creator, List<Bundle> bundles) {
        Creator<T> typed = (Creator<T>) creator;
        ArrayList<T> result = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            result.add(typed.fromBundle(bundle));
        }
        return result;
    }

    public interface Creator<T> {
        T fromBundle(Bundle bundle);
    }
}
