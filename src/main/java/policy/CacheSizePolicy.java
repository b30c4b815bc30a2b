package policy;

import app.cache2.MessageDigester;
import app.pool.util.ObjectFactory;
import app.task3.ValueSupplier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Makes the objects of a pool; kind 0 makes SHA-256 digesters for cache keys. */
public final class CacheSizePolicy implements ValueSupplier, ObjectFactory {
    public final int kind;

    public CacheSizePolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        return get();
    }

    @Override
    public Object get() {
        if (kind != 0) {
            throw new IllegalStateException("unknown pool kind " + kind);
        }
        try {
            return new MessageDigester(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
