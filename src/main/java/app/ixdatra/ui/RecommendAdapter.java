/*
 * One adapter for two lists, chosen by constructor. Mode 0 shows recommended dramas as
 * VideoThumbnailViewHolder rows and passes each one to a RecommendActionListener for binding. Mode
 * 1 shows the fixed choices 1, 2 and 3 as rows, with a check on the row whose number equals
 * selectedValue. items and listener are untyped and hold different types per mode, so every cast
 * depends on mode.
 */
package app.ixdatra.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.debug.DebugActionHandler;
import app.format.ChoiceFormatter;
import app.model.DramaItem;
import app.ixdatra.adapter.IconTextViewHolder;
import app.feedback.MultiClickListener;

import java.util.ArrayList;

import one.drama.shorts.R;

import v2.ViewInflater;

public final class RecommendAdapter extends RecyclerView.Adapter {

    public final int mode;
    /**
     * In mode 0, an ArrayList of DramaItem set from outside; in mode 1, an int[].
     */
    public Object items;
    /**
     * A RecommendActionListener in mode 0, a DebugActionHandler in mode 1.
     */
    public Object listener;
    /**
     * In mode 0, a drawable resource id used as the placeholder; in mode 1, the number of the
     * checked choice.
     */
    public int selectedValue;

    /**
     * items stays null until it is assigned, and getItemCount reports zero until then.
     */
    public RecommendAdapter(int selectedValue) {
        this.mode = 0;
        this.selectedValue = selectedValue;
    }

    public RecommendAdapter() {
        this.mode = 1;
        this.items = new int[]{1, 2, 3};
    }

    /**
     * Wraps position around the list size: with 5 dramas, position 7 gives index 2. On an empty
     * list the index is position % 3, and the bounds check then returns null. This method works
     * only in mode 0, because in mode 1 the ArrayList cast fails.
     */
    public DramaItem getItem(int position) {
        int index;
        ArrayList list = (ArrayList)this.items;
        if (list != null && !list.isEmpty()) {
            index = position % ((ArrayList)this.items).size();
        }
        else {
            index = position % 3;
        }

        ArrayList list2 = (ArrayList)this.items;
        if (index < 0 || index >= list2.size()) {
            return null;
        }
        return (DramaItem)list2.get(index);
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                // Once a list is set, mode 0 always shows exactly three slots, whatever the list
                // size.
                return (ArrayList)items == null ? 0 : 3;
            default:
                return ((int[])items).length;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                VideoThumbnailViewHolder itemHolder = (VideoThumbnailViewHolder)holder;
                final int placeholderResId = selectedValue;
                // With an empty list the listener is still called for each slot, with a null drama
                // and the placeholder id.
                if (((ArrayList)items).isEmpty()) {
                    if (listener != null) {
                        ((RecommendActionListener)listener).onItemBind(itemHolder.thumbnail, null, placeholderResId, position);
                    }
                }
                else {
                    ArrayList list = (ArrayList)items;
                    // Positions wrap: with 2 dramas, positions 0, 1 and 2 show dramas 0, 1 and 0.
                    DramaItem item = (DramaItem)list.get(position % list.size());

                    if (listener != null) {
                        ((RecommendActionListener)listener).onItemBind(itemHolder.thumbnail, item, placeholderResId, position);
                    }
                }
                break;
            default:
                IconTextViewHolder itemHolder2 = (IconTextViewHolder)holder;
                int[] numbers = (int[])items;

                int number = numbers[position];

                final String value = ChoiceFormatter.format(number);
                final TextView titleView = itemHolder2.titleView;
                final ImageView iconView = itemHolder2.iconView;
                titleView.setText(value);
                // Both branches set the icon, which keeps recycled rows correct.
                if (number == selectedValue) {
                    iconView.setVisibility(View.VISIBLE);
                }
                else {
                    iconView.setVisibility(View.GONE);
                }

                // The last row hides its separator.
                if (position == numbers.length - 1) {
                    itemHolder2.separator.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                View contentView = ViewInflater.inflate(parent, R.layout.item_vp2_drama_recommend, parent, false);
                return new VideoThumbnailViewHolder(this, contentView);
            default:
                View itemView = ViewInflater.inflate(parent, R.layout.item_choose, parent, false);

                // The handler is read when each holder is created, so assigning listener after
                // rows exist does not reach those rows.
                final DebugActionHandler listener = (DebugActionHandler) this.listener;
                final IconTextViewHolder holder = new IconTextViewHolder(itemView);

                final TextView titleView = itemView.findViewById(R.id.tv_name);
                final ImageView iconView = itemView.findViewById(R.id.img_checked);
                final View separator = itemView.findViewById(R.id.division_view);

                holder.titleView = titleView;
                holder.iconView = iconView;
                holder.separator = separator;

                itemView.setOnClickListener(new MultiClickListener(15, holder, listener));

                return holder;
        }
    }
}
