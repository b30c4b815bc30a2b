package viewholders;

import android.view.View;

import app.recycler.BaseViewHolder;

public class BaseItemViewHolder extends BaseViewHolder {
    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }
}
