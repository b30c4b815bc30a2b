// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

/** Rewinds a file descriptor so it can be read again from the start. */
public final class g_2 {
    private final ParcelFileDescriptor descriptor;
    /** For a stream rewinder: the buffered, markable stream over the source. */
    public final Object c;

    public g_2(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
        this.c = null;
    }

    /** A stream rewinder over source; the array pool is kept by the caller. */
    public g_2(java.io.InputStream source, Object arrayPool) {
        this.descriptor = null;
        this.c = new app.image.BufferedStream(source);
    }

    /** The descriptor, moved back to its start. */
    public ParcelFileDescriptor d() throws IOException {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
