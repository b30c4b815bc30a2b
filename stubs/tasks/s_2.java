// Stand-in for an obfuscated media/ads library interface (not served here): called members only.
package tasks;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/** A codec adapter: the buffer, format and surface calls a player makes on its codec. */
public interface s_2 {
    void a(Bundle parameters);

    void b(int index, int size, int flags, long presentationTimeUs);

    void d(int index, long renderTimestampNs);

    int e(MediaCodec.BufferInfo info);

    MediaFormat f();

    void flush();

    ByteBuffer g(int index);

    int h();

    ByteBuffer i(int index);

    void k(ky.h_2 listener, Handler handler);

    void m(int index, bi.c_2 cryptoInfo, long presentationTimeUs);

    void n();

    void release();

    void releaseOutputBuffer(int index, boolean render);

    void setOutputSurface(Surface surface);

    void setVideoScalingMode(int mode);
}
