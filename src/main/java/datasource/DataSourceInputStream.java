/*
 * Adapts a data source and its spec to a java.io.InputStream. Nothing is opened at construction:
 * the first read opens the source, and the opened flag stops any later read from opening it again.
 * close closes the source once and then sets closed, which every array read checks before touching
 * the source. Single-byte and whole-array reads both go through read(byte[], int, int), so that
 * method holds the open and end-of-input logic for both modes.
 */
package datasource;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

import decoder.DecodeException;
import exo.IndexException;
import media.SourceException;
import mediacore.MediaUtil;
import network.SeekException;
import parser.ParserException;
import sample.SampleException;

public final class DataSourceInputStream extends InputStream {
    /**
     * Set by the first close so that later close calls skip the source.
     */
    public boolean closed;
    public final Object dataSource;
    public final Object dataSpec;
    /**
     * Set after the first successful open so that later reads go straight to the source.
     */
    public boolean opened;
    /**
     * One-byte scratch buffer that read() reuses on every call instead of allocating per byte.
     */
    public final byte[] oneByteBuffer;
    // 0 wraps a datasource.DataSource, 1 wraps a datasource.DataSource
    public final int mode;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.mode = 0;
        this.opened = false;
        this.closed = false;
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.oneByteBuffer = new byte[1];
    }


    public DataSourceInputStream(datasource.DataSource dataSource, player.DataSpec dataSpec) {
        this.mode = 1;
        this.opened = false;
        this.closed = false;
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.oneByteBuffer = new byte[1];
    }

    @Override
    public final void close() throws player.CloseException, player.StateException , player.ChannelException, player.PlayerException, player.FormatException {
        // Both branches close the source at most once; a second close call does nothing.
        switch (this.mode) {
            case 0:
                if (!this.closed) {
                    ((DataSource) this.dataSource).close();
                    this.closed = true;
                }
                return;
            default:
                if (!this.closed) {
                    ((datasource.DataSource) this.dataSource).close();
                    this.closed = true;
                }
                return;
        }
    }

    /**
     * Opens the mode 0 source with its spec on the first call only; the length returned by open is
     * discarded.
     */
    public void openSource() throws DataSourceException, ParserException, InterruptedIOException, UnsupportedEncodingException, SourceException {
        if (!this.opened) {
            ((DataSource) this.dataSource).open((DataSpec) this.dataSpec);
            this.opened = true;
        }
    }

    @Override
    public final int read() throws DataSourceException, ParserException, InterruptedIOException, UnsupportedEncodingException, DecodeException, SeekException, player.ReadException, SampleException, IndexException, SourceException {
        switch (this.mode) {
            case 0:
                // Goes through the array overload so that lazy opening and the closed check also
                // apply here; the mask maps a stored byte of -1 (0xFF) to 255, so a real byte
                // cannot be mistaken for the -1 end-of-input marker.
                byte[] buffer = this.oneByteBuffer;
                if (read(buffer, 0, buffer.length) == -1) {
                    return -1;
                }
                return buffer[0] & 255;
            default:
                byte[] buffer2 = this.oneByteBuffer;
                if (read(buffer2, 0, buffer2.length) == -1) {
                    return -1;
                }
                return buffer2[0] & 255;
        }
    }

    @Override
    public final int read(byte[] buffer) throws DataSourceException, ParserException, InterruptedIOException, UnsupportedEncodingException, DecodeException, SeekException, player.ReadException, SampleException, IndexException, SourceException {
        switch (this.mode) {
            case 0:
                // Reads up to buffer.length bytes starting at index 0.
                return read(buffer, 0, buffer.length);
            default:
                return read(buffer, 0, buffer.length);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws DataSourceException, ParserException, InterruptedIOException, UnsupportedEncodingException, DecodeException, SeekException, player.ReadException, SampleException, IndexException, SourceException {
        switch (this.mode) {
            case 0:
                com.bumptech.glide.g_2.x(!this.closed);
                // Opens the source on the first read only.
                openSource();
                int read = ((DataSource) this.dataSource).read(buffer, offset, length);
                // A result of -1 means end of input and is passed on unchanged; any other value is
                // the number of bytes the source wrote into buffer from offset.
                if (read == -1) {
                    return -1;
                }
                return read;
            default:
                datasource.DataSource dataSource = (datasource.DataSource) this.dataSource;

                MediaUtil.checkState(!this.closed);
                // Mode 1 opens inline with the player spec because openSource casts the spec to
                // the mode 0 spec type.
                if (!this.opened) {
                    dataSource.open((player.DataSpec) this.dataSpec);
                    this.opened = true;
                }
                int readDataFromBuffer = dataSource.read(buffer, offset, length);
                if (readDataFromBuffer == -1) {
                    return -1;
                }
                return readDataFromBuffer;
        }
    }
}
