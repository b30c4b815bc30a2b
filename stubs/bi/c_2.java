// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package bi;

import android.media.MediaCodec;

/** Encryption details of one sample: i is the platform crypto info they fill. */
public class c_2 {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
