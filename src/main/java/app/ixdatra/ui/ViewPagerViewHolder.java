/*
 * Holder for RankingSectionAdapter's pager row; viewPager stays null until createItemHolder
 * assigns it.
 */
package app.ixdatra.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.base.BaseViewHolder;

public final class ViewPagerViewHolder extends BaseViewHolder {

    public ViewPager2 viewPager;

    public ViewPagerViewHolder(View itemView) {
        super(itemView);
    }
}
