package android.support.v4.media.session;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.AdError;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Small static helpers that several parts of the app share. */
public final class b_2 {
    private b_2() {
    }

    /** Flushes the standard streams, so what was logged before a crash is handled is written out. */
    public static void u() {
        System.out.flush();
        System.err.flush();
    }

    /** A copy of the granted event tasks that the receiver may keep. */
    public static java.util.List<Object> e(java.util.List<?> tasks) {
        return new java.util.ArrayList<>(tasks);
    }

    /** A Pangle SDK error as the AdError the mediation callbacks take. */
    public static AdError l(int code, String message) {
        return new AdError(code, message, "com.pangle.ads");
    }

    /** The file at uri mapped read-only into memory, or null when it cannot be opened. */
    public static ByteBuffer t(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
