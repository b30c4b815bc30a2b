package actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// Listener told that an action was requested, such as a pull to refresh.
public interface ActionListener extends SwipeRefreshLayout.OnRefreshListener {
    void onAction();

    @Override
    default void onRefresh() {
        onAction();
    }
}
