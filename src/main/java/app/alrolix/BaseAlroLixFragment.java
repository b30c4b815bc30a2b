package app.alrolix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base2.PresenterFragment;
import app.ixdatra.adapter.BaseAdapter;
import app.model.CategoryFilterItem;

/** Base of the drama list fragments: each names its list adapter, group labels and images. */
public abstract class BaseAlroLixFragment extends PresenterFragment {
    public abstract BaseAdapter createAdapter();

    @Nullable
    public String getGroupName(@NonNull CategoryFilterItem item) {
        return null;
    }

    public int getImageResId() {
        return 0;
    }

    public int getBackgroundResId() {
        return 0;
    }
}
