/*
 * Feeds a media3 DataReader to the platform MediaParser as a seekable input, adding each read's
 * count to position so that getPosition follows the stream. Length and the starting position are
 * public fields for the owner to set.
 */
package app.calmetec.compat;

import android.media.MediaParser;

import androidx.media3.common.DataReader;

import java.io.IOException;

public final class SeekableStreamReader implements MediaParser.SeekableInputReader {

    public DataReader inputReader;
    public long position;
    public long length;

    @Override
    public final long getPosition() {
        return position;
    }

    @Override
    public final long getLength() {
        return length;
    }

    @Override
    public final int read(byte[] buffer, int offset, int size) throws IOException {
        int bytesRead = inputReader.read(buffer, offset, size);
        position += bytesRead;
        return bytesRead;
    }

    @Override
    public final void seekToPosition(long position) {
        // Do nothing.
    }

}
