package app.ixdatra.adapter;

import android.view.View;

import app.dispatch4.MultiTypeAdapter;

/**
 * A drama card (item_telterel_grid); position is the one-based episode or item number it shows.
 * The views and the click are those of adapter.ProfileViewHolder.
 */
public final class ProfileViewHolder extends adapter.ProfileViewHolder {
    public int position;

    public ProfileViewHolder(MultiTypeAdapter adapter, View view) {
        super(adapter, view);
    }
}
