package app.misc;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.lifecycle.AppLogger2;

/** Text helpers shared by analytics, purchase and list code. */
public final class ConstantsProvider {
    public static final AppLogger2 logger = new AppLogger2("ConstantsProvider");

    private ConstantsProvider() {
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /** Display text of a category name: trimmed, first letter upper-case. */
    public static String resolve(String name) {
        if (name == null) {
            return "";
        }
        String s = name.trim();
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** MD5 of the value's UTF-8 bytes, as lower-case hex. */
    public static String hash(String value) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(String.valueOf(value).getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * The text painted with a horizontal gradient from startColor to endColor (color strings such
     * as "#FF124B") across textSize-scaled width.
     */
    public static CharSequence gradientText(final int textSize, String text, final String startColor, final String endColor) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        final int length = span.length();
        span.setSpan(new GradientSpan(textSize * Math.max(length, 1), android.graphics.Color.parseColor(startColor),
                android.graphics.Color.parseColor(endColor)), 0, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    static final class GradientSpan extends CharacterStyle implements UpdateAppearance {
        final float width;
        final int startColor;
        final int endColor;

        GradientSpan(float width, int startColor, int endColor) {
            this.width = width;
            this.startColor = startColor;
            this.endColor = endColor;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }
}
