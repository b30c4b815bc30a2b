package player.controls;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The player controls: a settings button that opens a popup listing settings (settingsAdapter),
 * playback options (optionAdapter) or tracks (trackSelectionAdapter), and a toggle button.
 */
public class PlaybackFragment extends FrameLayout {
    public Object player;
    public View settingsButton;
    public PopupWindow settingsWindow;
    public SettingsAdapter settingsAdapter;
    public RecyclerView.Adapter<?> optionAdapter;
    public RecyclerView.Adapter<?> trackSelectionAdapter;
    public final RecyclerView settingsView;
    public boolean toggled;
    public OnToggleListener onToggleListener;

    public PlaybackFragment(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsWindow = new PopupWindow(settingsView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the given list in the settings popup, below the anchor. */
    public void showSettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor);
    }

    /** Flips the toggle (e.g. full screen) and tells the listener. */
    public static void onToggleClicked(PlaybackFragment fragment) {
        fragment.toggled = !fragment.toggled;
        if (fragment.onToggleListener != null) {
            fragment.onToggleListener.onToggle(fragment.toggled);
        }
    }

    public interface OnToggleListener {
        void onToggle(boolean toggled);
    }

    /** The settings list: one row per setting, with its current value as sub text. */
    public abstract static class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final String[] subTexts;

        protected SettingsAdapter(int count) {
            this.subTexts = new String[count];
        }
    }
}
