package bundles;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

import media.Bundleable;
import media.BundleableCreator;

public final class BundleLists {
    /** Each bundle turned into an object by the creator, in order. */
    public static ImmutableList<Bundleable> fromBundleList(BundleableCreator creator, List<Bundle> bundles) {
        ImmutableList.Builder<Bundleable> result = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            result.add(creator.fromBundle(bundle));
        }
        return result.build();
    }
}
