/*
 * Shows the user's saved favorites in a grid and lets them enter an edit mode for selecting and
 * deleting items. Each resume calls loadFavorites(true), which resets paging and hands a page
 * query to a background executor. The results come back through a callback object that holds this
 * activity and the init flag. Edit mode lives in adapter.editMode, and the back key, and the close
 * button that routes to it, leaves that mode before it ever closes the screen. Clicks on the edit,
 * delete and action buttons are handled by listener objects that are given this activity.
 */
package com.telterel.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.L_2;
import one.drama.shorts.R;
import com.telterel.model.MyIxdaTra;

import adapters.FavoritesAdapter;

import handlers.DeleteClickListener;

import loadmore.LoadMoreHelper;

import queries.FavoritesQueryTask;

import repository.FavoritesRepository;

import screen.ScreenUtils;

import storage.FavoritesStore;

import support.FavoriteItemClickListener;
import support.FavoritesLoadCallback;
import support.FavoritesSpanSizeLookup;

import util.BackgroundExecutor;
import util.Logger;

public class DRFavoritesActivity extends AppCompatActivity {

    public static final Logger LOG = new Logger("DRFavoritesActivity");
    public TextView titleText, emptyText;
    public ImageView editButton, deleteButton, closeButton;
    public RecyclerView recyclerView;
    public FavoritesAdapter adapter;
    public RelativeLayout emptyLayout;
    public Button actionButton;
    /**
     * page is the page number handed to the next query task; both page and reachedEnd are reset
     * whenever loadFavorites starts a fresh load.
     */
    public int spanCount, page = 1;
    public boolean selectMode = false, reachedEnd = false;
    public LoadMoreHelper.Loader loader;

    /**
     * Applies the enabled tint and enables the button; this method has no branch that disables it.
     */
    public final void updateActionButton() {
        int textColor = R.color.text_btn_enable;
        actionButton.setBackgroundTintList(ContextCompat.getColorStateList(this, textColor));
        actionButton.setEnabled(true);
    }

    /**
     * With init true, paging restarts at page 1; with init false, the current page value is
     * queried as it is. If no source is registered the call does nothing, and the cast below
     * throws if the registered source is not a FavoritesStore.
     */
    public final void loadFavorites(boolean init) {
        if(init){
            page = 1;
            reachedEnd = false;
        }

        FavoritesRepository.Source model = FavoritesRepository.source;
        if (model != null) {
            // The int is copied on the calling thread, so later changes to page do not affect the
            // query already queued.
            int currentPage = page;
            FavoritesLoadCallback callback = new FavoritesLoadCallback(this, init);
            FavoritesStore store = (FavoritesStore) model;
            FavoritesQueryTask task = new FavoritesQueryTask(store.dao, currentPage, callback);
            BackgroundExecutor.executor.execute(task);
        }
    }

    /**
     * The superclass is never called, so all back handling is here and the screen closes only
     * through finish().
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        // To leave edit mode, restore the normal toolbar and title, and clear every item's
        // selected flag so the next edit session starts with nothing selected. Then redraw the
        // whole list.
        if (adapter.editMode) {
            closeButton.setImageResource(R.drawable.icon_back);
            closeButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            titleText.setText(R.string.favorites_title);
            selectMode = false;
            adapter.editMode = false;
            if (adapter.items != null) {
                for (MyIxdaTra item : adapter.items) {
                    item.selected = false;
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da_activity_favorites);

        titleText = findViewById(R.id.favoritesTitle);
        editButton = findViewById(R.id.editButton);
        deleteButton = findViewById(R.id.deleteButton);
        recyclerView = findViewById(R.id.recyclerView);
        closeButton = findViewById(R.id.closeButton);
        actionButton = findViewById(R.id.actionButton);
        emptyText = findViewById(R.id.emptyText);
        emptyLayout = findViewById(R.id.emptyLayout);

        // The close button reuses the back logic, so in edit mode it only exits edit mode.
        View.OnClickListener backHandler = view -> onBackPressed();
        closeButton.setOnClickListener(backHandler);
        actionButton.setOnClickListener(new L_2(this, 3));
        editButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 6));
        deleteButton.setOnClickListener(new DeleteClickListener(this, 8));

        adapter = new FavoritesAdapter(this);
        adapter.itemClickListener = new FavoriteItemClickListener(this);

        // The column count comes from the screen and is kept in spanCount; the span lookup is
        // given this activity rather than the number.
        spanCount = ScreenUtils.getSpanCount(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        layoutManager.setSpanSizeLookup(new FavoritesSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so the list always
        // restarts from page 1 when the screen comes back.
        loadFavorites(true);
    }
}
