/*
 * Supplies one page fragment per drama item for the for-you pager, all backed by the alroLix list.
 * Item ids are the hash codes of the drama id strings. containsItem scans the same list with the
 * same hash, so the two agree on which ids exist. Each page is a new IxdaTraWrapperFragment whose
 * arguments carry the drama id, its JSON form and, when the raw data is a ShortPlay, that object
 * as a parcelable.
 */
package app.drama.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.DramaItem;
import pager.PagedFragmentAdapter;

public final class DramaPagerAdapter extends PagedFragmentAdapter {
    /**
     * Every entry must be a DramaItem, because each method casts to it.
     */
    public final ArrayList alroLix = new ArrayList();

    public DramaPagerAdapter(ViewPagerForYouFragment owner, ViewPagerForYouFragment parentFragment) {
        super(parentFragment.getChildFragmentManager(), parentFragment.getLifecycle());
    }

    @Override
    public final long getItemId(int position) {
        // An int hash widened to long; two drama ids with the same hashCode get the same item id.
        return ((DramaItem) this.alroLix.get(position)).getId().hashCode();
    }

    @Override
    public final boolean containsItem(long itemId) {
        Iterator it = this.alroLix.iterator();
        while (it.hasNext()) {
            // Uses the same hash as getItemId, so an id reported there is always found here while
            // its item is still in the list.
            if (((DramaItem) it.next()).getId().hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int position) {
        DramaItem dramaItem = (DramaItem) this.alroLix.get(position);
        ViewPagerForYouFragment.logger.debug("constructFragment dramaData id:" + dramaItem.getId());
        // The play source is static and is set again for each page built here, so every wrapper
        // created by this adapter sees "for_you".
        IxdaTraWrapperFragment.playSource = "for_you";
        IxdaTraWrapperFragment wrapperFragment = new IxdaTraWrapperFragment();
        wrapperFragment.dramaData = dramaItem;
        Object obj = dramaItem.getRawData();
        Bundle args = new Bundle();
        args.putBoolean("show_immersive", true);
        args.putString("drama_id", dramaItem.getId());
        args.putString("drama_data_json", dramaItem.toJson().toString());
        // For any other raw data type the "short_play" argument is left out, and the page has only
        // the id and JSON.
        if (obj instanceof ShortPlay) {
            args.putParcelable("short_play", (ShortPlay) obj);
        }
        args.putBoolean("is_in_immersive", false);
        wrapperFragment.setArguments(args);
        return wrapperFragment;
    }

    @Override
    public final int getItemCount() {
        return this.alroLix.size();
    }
}
