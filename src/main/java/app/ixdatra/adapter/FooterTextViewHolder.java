/*
 * A footer holder with one TextView field, which the constructor leaves null until a caller
 * assigns it.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseFooterViewHolder;

public final class FooterTextViewHolder extends BaseFooterViewHolder {
    public TextView textView;

    public FooterTextViewHolder(View itemView) {
        super(itemView);
    }
}
