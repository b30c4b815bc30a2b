package streamio;

import java.util.ArrayDeque;

/**
 * Shared pool of reusable byte arrays; lock the pool while changing it.
 */
public final class ByteArrayPools {
    public static final ByteArrayPools pool = new ByteArrayPools();
    public final ArrayDeque<byte[]> arrays = new ArrayDeque<>();
    public int totalSize;
}
