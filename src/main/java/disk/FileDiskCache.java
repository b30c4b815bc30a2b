package disk;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.cache2.DiskCache;
import cachekey.CacheKey;
import writer.DiskCacheWriter;

/** A disk cache of one file per key in a directory; files are named by the SHA-256 of the key. */
public final class FileDiskCache implements DiskCache {
    private final File directory;

    public FileDiskCache(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized void write(CacheKey key, DiskCacheWriter writer) {
        File target = getFile(key);
        if (target.exists()) {
            return;
        }
        File temp = new File(directory, target.getName() + ".tmp");
        try {
            if (writer.write(temp)) {
                temp.renameTo(target);
            }
        } finally {
            temp.delete();
        }
    }

    @Override
    public File getFile(CacheKey key) {
        return new File(directory, nameOf(String.valueOf(key)));
    }

    @Override
    public synchronized void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static String nameOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(key.hashCode());
        }
    }
}
