package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import one.drama.shorts.R;

/**
 * A row of a settings sub-list: title and check mark.
 */
public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View checkIcon;

    public SettingsViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.exo_text);
        this.checkIcon = view.findViewById(R.id.exo_check);
    }
}
