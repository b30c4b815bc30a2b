package back;

import androidx.activity.OnBackPressedCallback;

/** While enabled, consumes back presses so the screen is left only through its own buttons. */
public final class BackCallback extends OnBackPressedCallback {
    public final int kind;

    public BackCallback(boolean enabled, int kind) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
    }
}
