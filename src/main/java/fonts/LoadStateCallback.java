package fonts;

import emoji.EmojiSupport;

/** Marks the emoji load state as ready once emoji support has initialized (or failed). */
public final class LoadStateCallback extends EmojiSupport.InitCallback {
    private final androidx.compose.runtime.d_2 state;
    private final Object owner;

    public LoadStateCallback(androidx.compose.runtime.d_2 state, Object owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public void onInitialized() {
        state.setValue(true);
    }

    @Override
    public void onFailed(Throwable throwable) {
        state.setValue(false);
    }
}
