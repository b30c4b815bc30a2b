package com.telterel.core.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telterel.core.ui.presenter.DramaFavoritesPresenter;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.adapter2.DelegatingAdapter;
import app.dispatch5.MultiTask;
import app.ixdatra.adapter.FavoritesAdapter;
import app.lifecycle.ThreadPools;
import app.push.SwitchingCallback;
import app.playback.PresenterBinding;
import app.ui.thumbnail.CoreUiUtils;
import contracts.FavoritesPresenterContract;
import contracts.FavoritesView;
import one.drama.shorts.R;

// Favorite dramas in a grid. A long press enters edit mode, where dramas are selected and
// removed; the bars and the selected count follow the selection.
@PresenterBinding(DramaFavoritesPresenter.class)
public class DramaFavoritesActivity extends ThemedBaseActivity<FavoritesPresenterContract> implements FavoritesView {
    public static final int NO_FLAGS = 0;

    public View emptyView;
    public View contentView;
    public RecyclerView listView;
    /** Shown over the list while the favorites load. */
    public View progressView;
    public View normalBar;
    public View editBar;
    public View selectAllIcon;
    public View deleteButton;
    public TextView selectedCountText;
    public FavoritesAdapter favoritesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da_activity_favorites);
        emptyView = findViewById(R.id.emptyLayout);
        contentView = findViewById(R.id.recyclerView);
        listView = findViewById(R.id.recyclerView);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        ((ViewGroup) listView.getParent()).addView(progressBar,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressView = progressBar;
        normalBar = findViewById(R.id.editButton);
        editBar = findViewById(R.id.closeButton);
        selectAllIcon = findViewById(R.id.actionButton);
        deleteButton = findViewById(R.id.deleteButton);
        selectedCountText = findViewById(R.id.favoritesTitle);
        favoritesAdapter = new FavoritesAdapter(this);
        // The adapter reaches this screen through these: taps open a drama, a long press enters
        // edit mode, selection changes update the bars.
        favoritesAdapter.host = new DelegatingAdapter(this, 0);
        favoritesAdapter.itemClickListener = favoritesAdapter.host;
        favoritesAdapter.selectionListener = new SwitchingCallback(this, 0);
        listView.setLayoutManager(new GridLayoutManager(this, CoreUiUtils.computeSpanCount(this)));
        listView.setAdapter(favoritesAdapter);
        editBar.setOnClickListener(v -> favoritesAdapter.exitEditMode());
        deleteButton.setOnClickListener(v -> deleteSelected());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DramaFavoritesPresenter) presenterDelegate.getPresenter()).loadFavorites();
    }

    // Removes the selected dramas from the favorites in the background; the presenter then reloads.
    public void deleteSelected() {
        ArrayList<Object> selected;
        synchronized (favoritesAdapter.selectionLock) {
            selected = new ArrayList<>(favoritesAdapter.selectedItems);
        }
        ThreadPools.executor.execute(new MultiTask(presenterDelegate.getPresenter(), getApplicationContext(), selected, 20));
        favoritesAdapter.exitEditMode();
    }

    // Shows the edit bar in place of the normal one.
    public void onEnterEditMode() {
        normalBar.setVisibility(View.GONE);
        editBar.setVisibility(View.VISIBLE);
        selectAllIcon.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
    }

    public void onSelectionChanged() {
        refreshSelectionState();
    }

    // The bars and the count follow the adapter: outside edit mode the normal bar is back.
    public void refreshSelectionState() {
        if (!favoritesAdapter.isInEditMode) {
            editBar.setVisibility(View.GONE);
            normalBar.setVisibility(View.VISIBLE);
            selectAllIcon.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            return;
        }
        int selected;
        synchronized (favoritesAdapter.selectionLock) {
            selected = favoritesAdapter.selectedItems.size();
        }
        selectedCountText.setText(getString(R.string.dr_selected_count, selected));
        deleteButton.setEnabled(selected > 0);
    }
}
