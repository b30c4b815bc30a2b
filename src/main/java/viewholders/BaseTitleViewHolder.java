package viewholders;

import android.view.View;

import app.recycler.BaseFooterViewHolder;

public class BaseTitleViewHolder extends BaseFooterViewHolder {
    public BaseTitleViewHolder(View itemView) {
        super(itemView);
    }
}
