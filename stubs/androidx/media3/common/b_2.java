// Stand-in for an obfuscated Media3 class (the media format as the app's decompiled code reads it): called members only.
package androidx.media3.common;

/**
 * A media format: j its bitrate, k its codecs, o its sample MIME type, G its channel count and H
 * its sample rate (-1 when unknown).
 */
public class b_2 {
    public int j = -1;
    public String k;
    public String o;
    public int G = -1;
    public int H = -1;

    public b_2() {
    }
}
