package app.alrolix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.BaseListAdapter;
import app.base2.PresenterFragment;
import app.drama.CategoryFilterItem;

/** Base of the drama list fragments: each names its list adapter, group labels and images. */
public abstract class BaseAlroLixFragment extends PresenterFragment {
    public abstract BaseListAdapter createAdapter();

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
