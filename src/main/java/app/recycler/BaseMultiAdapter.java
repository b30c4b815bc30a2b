package app.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.adapter2.DelegatingAdapter;
import app.model.DramaItem;
import app.push.SwitchingCallback;

// Adapter of a list of data items followed by a footer row once there is data. In edit mode
// items are selected; the selection (ids, dramas by id, positions, items) is guarded by
// selectionLock. Native ad slots can be placed among the items from a start position at an
// interval.
public abstract class BaseMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_FOOTER = -1;
    public static final int VIEW_TYPE_AD = -2;

    public final Object selectionLock = new Object();
    public final HashSet<String> selectedIds = new HashSet<>();
    public final HashMap<String, Object> selectedDramas = new HashMap<>();
    public final HashSet<Integer> selectedPositions = new HashSet<>();
    public final ArrayList<Object> selectedItems = new ArrayList<>();
    public SwitchingCallback selectionListener;
    public DelegatingAdapter itemClickListener;
    public boolean isEditMode;
    public List dramas;
    public int extraItemCount;
    public int extraItemStart = -1;
    public int adStartPosition = -1;
    public int adInterval;
    public String adScene;

    // Native ad slots from start, one after every interval items.
    public void enableNativeAds(int start, int interval, String scene) {
        adStartPosition = start;
        adInterval = interval;
        adScene = scene;
        extraItemStart = start;
        extraItemCount = interval > 0 && start >= 0 ? 1 : 0;
    }

    // How many ad slots come before the given adapter position.
    public int countExtraItemsBefore(int position) {
        if (adStartPosition < 0 || adInterval <= 0 || position <= adStartPosition) {
            return 0;
        }
        return (position - adStartPosition - 1) / (adInterval + 1) + 1;
    }

    public void selectItem(int position) {
        if (dramas == null || position < 0 || position >= dramas.size()) {
            return;
        }
        DramaItem drama = (DramaItem) dramas.get(position);
        synchronized (selectionLock) {
            selectedIds.add(drama.getId());
            selectedDramas.put(drama.getId(), drama);
            if (selectedPositions.add(position)) {
                selectedItems.add(drama);
            }
        }
    }

    public void clearSelection() {
        synchronized (selectionLock) {
            selectedIds.clear();
            selectedDramas.clear();
            selectedPositions.clear();
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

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
