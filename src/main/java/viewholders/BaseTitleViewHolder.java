package viewholders;

import android.view.View;

import app.recycler.BaseFooterViewHolder;

/** Base of the list's title (footer) view holders. */
public abstract class BaseTitleViewHolder extends BaseFooterViewHolder {
    public BaseTitleViewHolder(View itemView) {
        super(itemView);
    }
}
