/*
 * Switches a details sheet's episode list to the range tab that was tapped. It records the range
 * on the sheet, restyles the previously selected tab (found by the tag stored in expandedLines) as
 * normal and the tapped tab as bold, then rebuilds the episode adapter's rows. Each tab owns one
 * listener carrying its inclusive range and its tag key.
 */
package app.drama.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import one.drama.shorts.R;

import state.CounterState;

final public class RangeTabClickListener implements View.OnClickListener {
    public final int start;
    public final int end;
    public final DramaDetailsSheet host;
    public final int selectedKey;

    public RangeTabClickListener(DramaDetailsSheet host, int start, int end, int selectedKey) {
        this.host = host;
        this.start = start;
        this.end = end;
        this.selectedKey = selectedKey;
    }

    @Override
    public final void onClick(View v) {
        host.pendingIndex = start;
        host.pendingCount = end;

        // The old tab is found by the tag held in expandedLines, so each tab view has to be tagged
        // with its selectedKey for this lookup to return a view.
        View oldTab = host.episodeRangeContainer.findViewWithTag(host.expandedLines);
        TextView oldText = oldTab.findViewById(R.id.tv_range);
        oldText.setTextColor(host.requireContext().getColor(R.color.text_common_color_third));
        oldText.setTypeface(null, Typeface.NORMAL);

        TextView newText = v.findViewById(R.id.tv_range);
        newText.setTextColor(host.requireContext().getColor(R.color.text_common_color_first));
        newText.setTypeface(null, Typeface.BOLD);

        // Stored so the next tab tap can find and un-bold this one.
        host.expandedLines = selectedKey;

        ArrayList<CounterState> newItems = new ArrayList<>();
        // The range is inclusive: start 1 and end 30 give 30 rows numbered 1 to 30, and only the
        // row equal to currentPlayingIndex is enabled.
        for (int i = start; i < end + 1; i++) {
            boolean enabled = i == host.currentPlayingIndex;
            host.drama.getTitle();
            CounterState item = new CounterState();
            item.count = i;
            item.enabled = enabled;
            newItems.add(item);
        }

        host.episodeAdapter.items = newItems;
        // The list is replaced wholesale, so every row is rebound.
        host.episodeAdapter.notifyDataSetChanged();
    }
}
