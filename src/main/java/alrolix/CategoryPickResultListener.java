package alrolix;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import java.util.List;

/**
 * The "on_dismiss" result of the list screen's child dialogs: a "selected_index" in range of the
 * category list selects that category; a missing or out-of-range index changes nothing.
 */
public final class CategoryPickResultListener implements FragmentResultListener {
    public final TelteRelListFragment fragment;

    public CategoryPickResultListener(TelteRelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (!"on_dismiss".equals(requestKey)) {
            return;
        }
        int i = result.getInt("selected_index", -1);
        List items = fragment.categoryAdapter != null ? fragment.categoryAdapter.items : null;
        if (items != null && i >= 0 && i < items.size()) {
            fragment.selectCategory(i);
        }
    }
}
