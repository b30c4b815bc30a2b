package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import iab.IabError;
import playerror.PlaybackError;

/** Small conversions used by the ad player and the image cache. */
public final class g_2 {
    private g_2() {
    }

    /**
     * The file path ("_data" column) of the first row the content uri gives for the selection, or
     * null when the uri is null or gives no row.
     */
    public static String D(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        }
        return null;
    }

    /** Turns a VAST (IAB) error into the playback error the player reports. */
    // Rounds a packed float offset (x high 32 bits, y low) to a packed int offset.
    public static long G(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    public static PlaybackError I(IabError error) {
        return new PlaybackError(error.code, error.message);
    }

    /** Fails with IllegalArgumentException and the message when the argument check does not hold. */
    public static void o(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails with IllegalArgumentException, the value put into the message template, when the check does not hold. */
    public static void l(long value, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }

    /** Bytes the bitmap's pixels take. */
    public static int B(Bitmap bitmap) {
        return com.bumptech.glide.util.Util.getBitmapByteSize(bitmap);
    }

    /** Throws IllegalArgumentException when the expression is false. */
    public static void n(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalStateException when the expression is false. */
    public static void x(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Fails with IllegalArgumentException, the value put into the message template, when the check does not hold. */
    public static void m(Object value, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }
}
