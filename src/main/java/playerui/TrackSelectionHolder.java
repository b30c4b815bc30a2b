package playerui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the player popup's settings list. */
public class TrackSelectionHolder extends RecyclerView.ViewHolder {
    public final SpeedSettingsPopup owner;

    public TrackSelectionHolder(View itemView, SpeedSettingsPopup owner) {
        super(itemView);
        this.owner = owner;
    }
}
