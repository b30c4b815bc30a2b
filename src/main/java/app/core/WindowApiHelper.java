/*
 * Gathers static wrappers around newer Android window, graphics, translation and package manager
 * APIs. Each makes one framework call with fixed arguments, and none share state.
 */
package app.core;

import android.content.pm.PackageManager;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class WindowApiHelper {
    /**
     * The corner getters use the RoundedCorner position constants: top-left 0, top-right 1,
     * bottom-right 2 and bottom-left 3.
     */
    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    /**
     * f and f2 are the X and Y blur radii. CLAMP repeats the edge pixels when the blur samples
     * past the content bounds.
     */
    public static RenderEffect createBlurEffect(float f, float f2) {
        return RenderEffect.createBlurEffect(f, f2, Shader.TileMode.CLAMP);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    /**
     * j is passed as the virtual child id of the translated view.
     */
    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(
            AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }

    public static void noOp() {}

    /**
     * Requests checksums for package str with split packages excluded (false) and type mask 8,
     * naming arrayList as the trusted installer certificates. The results arrive on
     * checksumListener, and an unknown package throws NameNotFoundException.
     */
    public static void requestPackageChecksums(PackageManager packageManager, String str,
            ArrayList arrayList, ChecksumListener checksumListener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, checksumListener);
    }
}
