// Stand-in for an obfuscated Glide engine class (not served under this name): called members only.
package ub;

/** A resource the engine hands out, with whether it may be kept in the memory cache and be recycled, its key and the listener told of its release. */
public class t_2 {
    public final Object resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final com.bumptech.glide.load.Key key;
    public final k_2 listener;

    public t_2(Object resource, boolean isMemoryCacheable, boolean isRecyclable, com.bumptech.glide.load.Key key, k_2 listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }
}
