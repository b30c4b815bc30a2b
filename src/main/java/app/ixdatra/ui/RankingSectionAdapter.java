/*
 * Adds one view type, 5, to BaseAdapter: a row holding a ViewPager2. Every other type is left to
 * BaseAdapter. createItemHolder builds the pager holder and stores its ViewPager2. bindItem pads
 * the pager's inner list and gives it a MultiTypeAdapter that shares BaseAdapter's dataList and
 * slidesList.
 */
package app.ixdatra.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.dispatch4.MultiTypeAdapter;
import app.misc.DimensionUtils;
import app.ixdatra.adapter.BaseAdapter;
import app.slider.SliderPageListener;
import app.ui.base.BaseViewHolder;

import one.drama.shorts.R;

import v2.ViewInflater;

public final class RankingSectionAdapter extends BaseAdapter {

    public RankingSectionAdapter(Context context) {
        super(context);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewPagerViewHolder) {
            ViewPager2 viewPager = ((ViewPagerViewHolder) holder).viewPager;
            // ViewPager2 keeps its pages in a RecyclerView as child 0. Padding on that view with
            // clipping turned off lets neighbouring pages show, 48 dp of them on the right.
            RecyclerView recyclerView = (RecyclerView) (viewPager.getChildAt(0));
            recyclerView.setPadding(
                DimensionUtils.dpToPx(9.0F),
                0,
                DimensionUtils.dpToPx(48.0F),
                0);
            recyclerView.setClipToPadding(false);
            viewPager.registerOnPageChangeCallback(new SliderPageListener(recyclerView, 3));
            final Context context = this.context;
            MultiTypeAdapter adapter = new MultiTypeAdapter(context, 2);
            viewPager.setAdapter(adapter);
            List items = super.dataList;
            List secondaryItems = super.slidesList;
            // The adapter takes the same list objects, not copies.
            adapter.items = items;
            adapter.secondaryItems = secondaryItems;
            // The lists are assigned after setAdapter, so this refresh is what makes them appear.
            adapter.notifyDataSetChanged();
        }
        else {
            super.bindItem(holder, position);
        }
    }

    @Override
    public final BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Type 5 is the pager row. Its ViewPager2 is found by id here so bindItem can reach it
        // through the holder.
        if (viewType == 5) {
            View contentView = ViewInflater.inflate(parent, R.layout.dr_item_rankings, parent, false);
            ViewPagerViewHolder holder = new ViewPagerViewHolder(contentView);

            ViewPager2 viewPager = contentView.findViewById(R.id.item_vp2);

            holder.viewPager = viewPager;

            return holder;
        }
        else {
            return super.createItemHolder(parent, viewType);
        }
    }

}
