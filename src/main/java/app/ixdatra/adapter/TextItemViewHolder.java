/*
 * A plain RecyclerView holder with one TextView field, left null by the constructor until a caller
 * assigns it.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public TextItemViewHolder(View itemView) {
        super(itemView);
    }

}
