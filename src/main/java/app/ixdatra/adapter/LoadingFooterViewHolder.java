/*
 * The history list's footer holder; HistoryAdapter assigns textView from tv_loading and binds the
 * no-more-data string into it.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseFooterViewHolder;

public final class LoadingFooterViewHolder extends BaseFooterViewHolder {
    public TextView textView;

    public LoadingFooterViewHolder(View itemView) {
        super(itemView);
    }
}
