/*
 * A Glide Transformation that hands every resource back untouched and adds nothing to the disk
 * cache key.
 */
package app.peltaria;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

// 原样返回资源，不做任何变换
public final class NoOpTransformation implements Transformation {
    /**
     * The class holds no state, so this one shared instance can serve every request.
     */
    public static final NoOpTransformation INSTANCE = new NoOpTransformation();

    @NonNull
    @Override
    public Resource transform(@NonNull Context context, @NonNull Resource resource, int i, int i1) {
        return resource;
    }

    /**
     * Leaving the digest unchanged means this transformation adds no bytes to cache keys.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
