package player.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The player's control view: a settings button opening a popup list (options, tracks), and a
 * toggle. popupWindow, settingsWindow and dialog are the one popup, under the names callers use.
 * The popup sits popupMargin inside the view's bottom-right corner.
 */
public class TrackSelectionDialogFragment extends FrameLayout {
    public Object player;
    public boolean toggleState;
    public int popupMargin;
    public final RecyclerView settingsView;
    public final PopupWindow popupWindow;
    public final PopupWindow settingsWindow;
    public final PopupWindow dialog;
    public TrackNameAdapter settingsAdapter;
    public RecyclerView.Adapter<?> optionAdapter;
    public RecyclerView.Adapter<?> trackSelectionAdapter;
    public View settingsButton;

    public TrackSelectionDialogFragment(Context context) {
        super(context);
        popupMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        popupWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        settingsWindow = popupWindow;
        dialog = popupWindow;
    }

    /** Plays at the chosen speed (1.0 is normal), when the player is a media player. */
    public static void applySpeed(TrackSelectionDialogFragment fragment, float speed) {
        if (fragment.player instanceof Player) {
            ((Player) fragment.player).setPlaybackSpeed(speed);
        }
    }

    public void applyToggleState(boolean state) {
        toggleState = state;
        updateView();
    }

    /** Refreshes the controls after a state change. */
    public void updateView() {
        if (settingsButton != null) {
            settingsButton.setActivated(toggleState);
        }
        invalidate();
    }

    /** Shows the popup with the given list, anchored at the view's bottom-right corner. */
    public void showSettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        updatePopupSize();
        popupWindow.dismiss();
        popupWindow.showAsDropDown(this, getWidth() - popupWindow.getWidth() - popupMargin,
                -popupWindow.getHeight() - popupMargin);
    }

    /** Measures the list and sizes the popup to it, within the view less its margins. */
    public void updatePopupSize() {
        int maxWidth = getWidth() - popupMargin * 2;
        int maxHeight = getHeight() - popupMargin * 2;
        settingsView.measure(0, 0);
        popupWindow.setWidth(Math.min(settingsView.getMeasuredWidth(), Math.max(maxWidth, 0)));
        popupWindow.setHeight(Math.min(settingsView.getMeasuredHeight(), Math.max(maxHeight, 0)));
    }
}
