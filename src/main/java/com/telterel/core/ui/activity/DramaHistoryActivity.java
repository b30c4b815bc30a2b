package com.telterel.core.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telterel.core.ui.presenter.DramaHistoryPresenter;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import app.history.HistoryController;
import app.ixdatra.adapter.HistoryAdapter;
import app.playback.PresenterBinding;
import contracts.HistoryView;
import contracts.HistoryViewable;
import one.drama.shorts.R;

// Watch history: the dramas the user played, newest first, or an empty notice.
@PresenterBinding(DramaHistoryPresenter.class)
public class DramaHistoryActivity extends ThemedBaseActivity<HistoryViewable> implements HistoryView {
    public static final int NO_FLAGS = 0;

    public TitleBar titleBar;
    public View emptyView;
    public View contentView;
    public RecyclerView recyclerView;
    public HistoryAdapter historyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da_activity_history);
        titleBar = findViewById(R.id.title_bar);
        // the "History" title and a back icon, and the title of the edit mode a listed history puts it
        // in, as the first commit's DRHistoryActivity builds its title bar
        titleBar.editModeBar.titleString = getString(R.string.history_title);
        titleBar.getConfigure().setTitleRes(R.string.history).setLeftClickListener(v -> finish()).apply();
        emptyView = findViewById(R.id.emptyLayout);
        contentView = findViewById(R.id.recyclerView);
        recyclerView = findViewById(R.id.recyclerView);
        historyAdapter = new HistoryAdapter(this);
        // a row's delete button goes to this screen's presenter
        historyAdapter.controller = new HistoryController(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DramaHistoryPresenter) presenterDelegate.getPresenter()).loadHistory();
    }
}
