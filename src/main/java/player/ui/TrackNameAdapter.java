package player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The settings list of the player controls: one row per setting, with its current value below. */
public class TrackNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String[] mainTexts;
    /** The current value shown under each setting; values and subTexts are the same array. */
    public final String[] subTexts;
    public final String[] values;

    public TrackNameAdapter(String[] mainTexts) {
        this.mainTexts = mainTexts;
        this.subTexts = new String[mainTexts.length];
        this.values = subTexts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(mainTexts[position]);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(subTexts[position]);
    }

    @Override
    public int getItemCount() {
        return mainTexts.length;
    }
}
