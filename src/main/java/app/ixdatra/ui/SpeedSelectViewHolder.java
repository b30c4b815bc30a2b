/*
 * Holds the speed label of one MultiTypeAdapter row, found by id once. Clicks on the whole row go
 * to a ClickDispatcher with code 18 and this holder, and code 18 is what sets this holder apart
 * from the other speed holders.
 */
package app.ixdatra.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch4.MultiTypeAdapter;
import app.ui.click.ClickDispatcher;

import one.drama.shorts.R;

public final class SpeedSelectViewHolder extends RecyclerView.ViewHolder {

    public final TextView speedText;

    public final MultiTypeAdapter adapter;

    public SpeedSelectViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.speedText = itemView.findViewById(R.id.tv_speed);

        itemView.setOnClickListener(new ClickDispatcher(this, 18));
    }
}
