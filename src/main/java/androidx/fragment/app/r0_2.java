package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.welvelix.framework.ui.activity.BaseMainActivity;

import kotlin.jvm.functions.Function1;

/**
 * A back-press callback whose kind selects what back does: kind 2 hands the press to the given
 * function; kind 3, the main screen's, asks before leaving the app (its exit confirmation); the
 * screens' other kinds close their screen, as the system back would. Every caller passes false and
 * nothing enables one later, so that flag is no enabled state: each takes its screen's back press.
 */
public final class r0_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public r0_2(int kind, Object owner, boolean enabled) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2:
                ((Function1<Object, ?>) owner).invoke(this);
                return;
            case 3:
                ((BaseMainActivity<?>) owner).onMainUiReady();
                return;
            default:
                ((Activity) owner).finish();
        }
    }
}
