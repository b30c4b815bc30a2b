package app.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// Adapter of a list of data items followed by a footer row once there is data.
public abstract class BaseMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_FOOTER = -1;
    public static final int VIEW_TYPE_AD = -2;

    public abstract int getDataCount();

    // The view type of the data items.
    public abstract int getItemViewType();

    public abstract long getDataItemId(int position);

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder);

    public abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    public void onBindDataViewHolder(BaseViewHolder holder, int position, List payloads) {
        onBindDataViewHolder(holder, position);
    }

    public abstract BaseFooterViewHolder onCreateFooterViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateAdViewHolder(ViewGroup parent);

    public abstract BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public boolean hasFooter() {
        return getDataCount() > 0;
    }

    @Override
    public int getItemCount() {
        return getDataCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getDataCount() ? getItemViewType() : VIEW_TYPE_FOOTER;
    }

    @Override
    public long getItemId(int position) {
        return position < getDataCount() ? getDataItemId(position) : RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent);
        }
        if (viewType == VIEW_TYPE_AD) {
            return onCreateAdViewHolder(parent);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseFooterViewHolder) {
            onBindFooterViewHolder(holder);
        } else if (holder instanceof BaseViewHolder) {
            onBindDataViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof BaseViewHolder) {
            onBindDataViewHolder((BaseViewHolder) holder, position, payloads);
        } else {
            onBindViewHolder(holder, position);
        }
    }
}
