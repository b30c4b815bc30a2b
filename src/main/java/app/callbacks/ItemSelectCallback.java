package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * A fragment result listener. Kind 11: the play speed chosen in the speed dialog
 * ("set_play_speed", saved to preferences) is applied by the player fragment.
 */
public final class ItemSelectCallback implements FragmentResultListener {
    public final Object target;
    public final int kind;

    public ItemSelectCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (kind == 11 && target instanceof app.drama.ui.IxdaTraWrapperFragment) {
            // The chosen speed travels in the "play_speed" preference, not in the result bundle.
            app.drama.ui.IxdaTraWrapperFragment fragment = (app.drama.ui.IxdaTraWrapperFragment) target;
            android.content.SharedPreferences preferences = fragment.requireContext().getSharedPreferences("th_drama_shorts_config", android.content.Context.MODE_PRIVATE);
            fragment.applyPlaybackSpeed(preferences != null ? preferences.getFloat("play_speed", 1.0f) : 1.0f);
        }
    }
}
