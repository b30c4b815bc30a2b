package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/**
 * A back-press callback whose kind selects what back does: kind 2 hands the press to the given
 * function; the screens' own kinds close their screen, as the system back would.
 */
public final class r0_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public r0_2(int kind, Object owner, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2:
                ((Function1<Object, ?>) owner).invoke(this);
                return;
            default:
                ((Activity) owner).finish();
        }
    }
}
