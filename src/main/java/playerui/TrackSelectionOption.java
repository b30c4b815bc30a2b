package playerui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The track choices shown in the settings window of a player popup (owner). */
public class TrackSelectionOption extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SpeedSettingsPopup owner;
    public final List<String> names = new ArrayList<>();

    public TrackSelectionOption(SpeedSettingsPopup owner) {
        this.owner = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
