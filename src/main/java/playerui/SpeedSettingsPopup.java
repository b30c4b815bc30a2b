package playerui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import player.MediaPlayerHandle;
import player.ui.OptionsAdapter;
import player.ui.TrackNameAdapter;

/** The player controls' settings popup: playback speed and tracks. */
public class SpeedSettingsPopup extends FrameLayout {
    public boolean expanded;
    public MediaPlayerHandle player;
    public TrackNameAdapter settingsAdapter;
    public OptionsAdapter speedAdapter;
    public TrackSelectionOption trackOption;
    public View anchorView;
    public final RecyclerView settingsList;
    public final PopupWindow settingsWindow;

    public SpeedSettingsPopup(Context context) {
        super(context);
        settingsList = new RecyclerView(context);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        settingsWindow = new PopupWindow(settingsList, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        trackOption = new TrackSelectionOption(this);
        anchorView = this;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Shows the adapter's choices in the settings window under the anchor. */
    public void showSettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsList.setAdapter(adapter);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor);
    }
}
