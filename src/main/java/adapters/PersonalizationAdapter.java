package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import personalization.PersonalizationItem;

/**
 * Category chips on the personalization page. A tap toggles the item; the listener runs after
 * every change.
 */
public final class PersonalizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<PersonalizationItem> items = new ArrayList<>();
    public final ArrayList<PersonalizationItem> selected = new ArrayList<>();
    public Runnable selectionChangedListener;

    public PersonalizationAdapter(Context context) {
        this.context = context;
    }

    public final List<PersonalizationItem> getSelected() {
        return this.selected;
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonalizationItem item = this.items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.name);
        view.setSelected(this.selected.contains(item));
        view.setOnClickListener(v -> {
            if (!this.selected.remove(item)) {
                this.selected.add(item);
            }
            notifyItemChanged(holder.getBindingAdapterPosition());
            if (this.selectionChangedListener != null) {
                this.selectionChangedListener.run();
            }
        });
    }
}
