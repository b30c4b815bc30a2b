package compat;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

import androidx.annotation.RequiresApi;

/** Applies a surface transaction with the next frame the view hierarchy draws (API 33+). */
@RequiresApi(33)
public final class SurfaceCompat {
    private SurfaceCompat() {}

    public static void applyTransactionOnDraw(AttachedSurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        surfaceControl.applyTransactionOnDraw(transaction);
    }
}
