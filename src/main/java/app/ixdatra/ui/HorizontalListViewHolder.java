/*
 * Row holder for a titled horizontal list whose three view fields stay null until code outside the
 * class assigns them.
 */
package app.ixdatra.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrazo.view.RecyclerViewInViewPager2;

public final class HorizontalListViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;

    public TextView title;

    public RecyclerViewInViewPager2 recyclerView;

    public HorizontalListViewHolder(View itemView) {
        super(itemView);
    }
}
