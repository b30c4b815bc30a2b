/*
 * Pairs a MessageDigest with a ReleaseGuard so the digest pool can hand it out and take it back;
 * CacheKeyRegistry.computeKey uses its messageDigest directly.
 */
package app.cache2;

import java.security.MessageDigest;

import app.task3.ReleaseGuard;
import pooling.ReleasableOwner;

public final class MessageDigester implements ReleasableOwner {

    public final MessageDigest messageDigest;
    public final ReleaseGuard output = new ReleaseGuard();

    public MessageDigester(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final ReleaseGuard getReleaseGuard() {
        return output;
    }
}
