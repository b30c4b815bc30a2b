// Stand-in for an obfuscated track group class of an ad SDK's bundled player (not served here): called members only.
package bj;

import android.os.Bundle;

public final class a1_2 {
    // Restores a track group from a bundle.
    public interface Creator {
        Object e(Bundle bundle);
    }

    public static final Creator i = bundle -> new a1_2(bundle == null ? null : bundle.getString("id"));

    public final String id;

    public a1_2(String id) {
        this.id = id;
    }
}
