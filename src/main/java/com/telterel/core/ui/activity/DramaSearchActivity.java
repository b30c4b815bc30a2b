/*
 * Runs a drama search screen with three lists: suggestions, brief results and a full result grid.
 * Once a search is submitted, only the grid is shown. onCreate reads the hint and layout-type
 * extras, binds the views and wires the listeners and the three adapters. It then queues a
 * presenter task on the shared background executor if the presenter has a view attached.
 * performSearch falls back to the hint when the query is empty, hands the query to the presenter
 * off the main thread, records it through saveSearchHistory and hides the keyboard.
 */
package com.telterel.core.ui.activity;

import app.async.HashHelper;

import app.render.NodeHolder;

import app.ui.thumbnail.CoreUiUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.r0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.GenderCodec;

import app.core.TouchListener;

import app.core7.ConfigPrefs;

import app.drama.tasks.DispatchTask;

import app.feedback.ContentAdapter;
import app.feedback.TextChangeWatcher;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import app.playback.PresenterBinding;

import app.push.SwitchingCallback;

import app.ixdatra.adapter.BriefSearchResultAdapter;
import app.ixdatra.adapter.SearchSuggestionAdapter;

import com.telterel.core.ui.presenter.DramaSearchPresenter;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import one.drama.shorts.R;

import mvp.BasePresenter;

import app.view.ViewInsetsHelper;

import app.ui.actions.SearchClickListener;
import app.ui.actions.SearchEditorActionListener;
import app.ui.actions.SearchRunnable;
import app.ui.actions.SearchSpanSizeLookup;

import contracts.DramaSearchView;

@PresenterBinding(DramaSearchPresenter.class)
public class DramaSearchActivity extends ThemedBaseActivity<DramaSearchPresenter>
        implements DramaSearchView {

    public static final AppLogger2 LOG =
            new AppLogger2("DRSearchActivity");

    public EditText etSearch;
    public RecyclerView rvSearchSuggestion;
    public RecyclerView rvBriefSearchResult;
    public RecyclerView rvSearchResult;
    public TextView tvNoSearchResult;
    public ImageView ivBack;
    public ImageView ivClear;
    public ImageView ivSearch;

    public SearchSuggestionAdapter suggestionAdapter;
    public BriefSearchResultAdapter briefResultAdapter;
    public ContentAdapter resultAdapter;

    public String searchHint;
    /**
     * Starts empty, so submitting before any typing falls back to searchHint in performSearch.
     */
    public String keyword = "";
    public boolean showSuggestion = true;
    /**
     * A value of 1 gives the suggestion list a grid layout; any other value gives it a vertical
     * linear layout.
     */
    public int layoutType = 1;

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr_search);
        getOnBackPressedDispatcher().addCallback(this,
                new r0_2(7, this, false));

        Intent intent = getIntent();
        if (intent != null) {
            searchHint = intent.getStringExtra("search_hint");
            // A missing extra reads as 0, and the loop below keeps layoutType at 1 when no code
            // matches.
            int layoutTypeValue = intent.getIntExtra("hot_search_layout_type", 0);
            // Pick the layout type whose code matches the extra; defaults to 1
            int[] values = GenderCodec.values(2);
            layoutType = 1;
            for (int v : values) {
                if (GenderCodec.toCode(v) == layoutTypeValue) {
                    layoutType = v;
                    break;
                }
            }
        }

        // Publishes the application object through a static field before the adapters and
        // background tasks below are created.
        app.lifecycle.AppContext.application = getApplication();

        // ── Find views ────────────────────────────────────────────────────────
        etSearch    = findViewById(R.id.et_search);
        // The hint is only replaced when the extra was supplied, so otherwise the layout's own
        // hint stays.
        if (searchHint != null) {
            etSearch.setHint(searchHint);
        }
        rvSearchSuggestion = findViewById(R.id.rv_search_suggestion);
        rvBriefSearchResult = findViewById(R.id.rv_brief_search_result);
        rvSearchResult     = findViewById(R.id.rv_search_result);
        tvNoSearchResult   = findViewById(R.id.tv_no_search_result);
        ivBack             = findViewById(R.id.iv_back);
        ivClear            = findViewById(R.id.iv_clear);
        ivSearch           = findViewById(R.id.iv_search);

        // ── Back button ───────────────────────────────────────────────────────
        ivBack.setOnClickListener(new SearchClickListener(this, 0));

        // ── Touch on suggestions ──────────────────────────────────────────────
        rvSearchSuggestion.setOnTouchListener(new TouchListener(this, 7));

        // ── EditText watchers ─────────────────────────────────────────────────
        etSearch.addTextChangedListener(new TextChangeWatcher(this, 3));
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        ivClear.setOnClickListener(new SearchClickListener(this, 1));
        ivSearch.setOnClickListener(new SearchClickListener(this, 2));

        // ── Suggestion adapter ────────────────────────────────────────────────
        suggestionAdapter = new SearchSuggestionAdapter(this, layoutType);
        suggestionAdapter.clickListener = new NodeHolder(this, 26);
        RecyclerView.LayoutManager suggestionLayoutManager;
        // The span-size lookup is built with the same span count as the grid it is attached to.
        if (layoutType == 1) {
            int spanCount = CoreUiUtils.computeSpanCount(this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
            gridLayoutManager.setSpanSizeLookup(new SearchSpanSizeLookup(this, spanCount, 1));
            suggestionLayoutManager = gridLayoutManager;
        } else {
            suggestionLayoutManager = new LinearLayoutManager(this);
        }
        rvSearchSuggestion.setLayoutManager(suggestionLayoutManager);
        rvSearchSuggestion.setAdapter(suggestionAdapter);

        // ── Brief results adapter ─────────────────────────────────────────────
        briefResultAdapter = new BriefSearchResultAdapter(this);
        briefResultAdapter.callback = new SwitchingCallback(this, 16);
        rvBriefSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvBriefSearchResult.setAdapter(briefResultAdapter);

        // ── Search results adapter ────────────────────────────────────────────
        resultAdapter = new ContentAdapter(this);
        rvSearchResult.setLayoutManager(
                new GridLayoutManager(this, CoreUiUtils.computeSpanCount(this)));
        rvSearchResult.setAdapter(resultAdapter);

        // Queues SearchRunnable mode 1 on the field's message queue to run 300 ms after being
        // posted.
        etSearch.postDelayed(new SearchRunnable(this, 1), 300);

        // Run the presenter task on the background executor while a view is attached
        BasePresenter presenter = (DramaSearchPresenter) presenterDelegate.S();
        // The presenter's view is null while nothing is attached, and then no task is queued;
        // otherwise the attached view is this activity cast back.
        DramaSearchView attachedView = (DramaSearchView) presenter.view;
        if (attachedView != null) {
            DramaSearchActivity activity = (DramaSearchActivity) attachedView;
            ThreadPools.executor.execute(new DispatchTask(21, presenter, activity));
        }
        // A Handler created here uses the main looper, so this runnable runs only after onCreate
        // has returned.
        new Handler().post(new SearchRunnable(this, 0));
        ViewInsetsHelper.setInsetsListener(
                findViewById(R.id.root_view),
                new com.ss.mediakit.net.g_2(527, 15, 5));
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public final void performSearch() {
        // Example: with keyword "" and hint "Love", keyword becomes "Love", the field shows "Love"
        // and the cursor is placed at index 4. A null keyword skips both this step and the search.
        if (keyword != null && keyword.isEmpty()
                && searchHint != null) {
            keyword = searchHint;
            etSearch.setText(searchHint);
            etSearch.setSelection(keyword.length());
        }

        // When both the keyword and the hint are empty, nothing is searched and only the keyboard
        // is hidden.
        if (keyword != null && !keyword.isEmpty()) {
            // The query is captured in a local, so the background task gets the text as it was at
            // submission.
            String query = keyword;
            BasePresenter presenter = (DramaSearchPresenter) presenterDelegate.S();
            DramaSearchView attachedView = (DramaSearchView) presenter.view;
            if (attachedView != null) {
                DramaSearchActivity activity = (DramaSearchActivity) attachedView;
                ThreadPools.executor.execute(
                        new androidx.fragment.app.f_2(presenter, activity, query, false, 17));
            }
            // History is saved even when no view is attached and no search task was queued.
            saveSearchHistory(this, keyword);
            // Switching to the full result grid hides both the brief results and the suggestions.
            rvSearchResult.setVisibility(View.VISIBLE);
            rvBriefSearchResult.setVisibility(View.GONE);
            rvSearchSuggestion.setVisibility(View.GONE);
        }

        // Runs on every call, including calls where nothing was searched.
        hideKeyboard();
    }

    /**
     * Uses the search field's window token, and does nothing if the input method service is
     * unavailable.
     */
    public final void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    /**
     * Rewrites the stored history string so that the query ends up last. A repeated query is moved
     * to the end rather than stored twice. When ten or more entries exist and the query is new,
     * the oldest entry is dropped.
     */
    public static void saveSearchHistory(Context context, String query) {
        LOG.debug("updating search history...");
        String existing = ConfigPrefs.getSearchString(context);
        // A missing value is treated as empty, which splits into one empty element.
        if (existing == null) {
            existing = "";
        }

        // String.split takes a regex, so the pipes are escaped to match the literal "|||"
        // separator.
        String[] history = existing.split("\\|\\|\\|");
        StringBuilder builder = new StringBuilder();
        boolean exists = false;
        int index = 0;

        // Each pass copies one entry that differs from the query into builder. A match only sets
        // exists. The final pass decides how the result is written.
        while (true) {
            int length = history.length;
            if (index >= length) {
                // Example: stored "a|||b|||c" with query "a" gives builder "b|||c" and stores
                // "b|||c|||a".
                if (exists) {
                    if (builder.length() > 0) {
                        builder.append("|||");
                    }
                    builder.append(query);
                    String updated = builder.toString();
                    SharedPreferences prefs = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
                    if (editor != null) {
                        editor.putString("search_str_concat", updated);
                        editor.apply();
                    }
                } else {
                    builder.setLength(0);
                    // Ten or more entries: skipping history[0] drops the oldest. For example, ten
                    // stored entries plus a new query still gives ten.
                    if (history.length >= 10) {
                        for (int i = 1; i < history.length; i++) {
                            if (builder.length() > 0) {
                                builder.append("|||");
                            }
                            builder.append(history[i]);
                        }
                        String updated = HashHelper.buildString(builder, "|||", query);
                        SharedPreferences prefs = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
                        if (editor != null) {
                            editor.putString("search_str_concat", updated);
                            editor.apply();
                        }
                        LOG.debug("search history updated");
                    } else {
                        // A split of the empty string yields [""], and in that case the query is
                        // stored alone, with no leading separator.
                        if (history.length != 1 || !history[0].isEmpty()) {
                            query = HashHelper.concat(existing, "|||", query);
                        }
                        SharedPreferences prefs = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
                        if (editor != null) {
                            editor.putString("search_str_concat", query);
                            editor.apply();
                        }
                    }
                }
                return;
            }

            String item = history[index];
            // Matching uses exact, case-sensitive String.equals, so "Love" and "love" count as
            // different entries.
            if (!item.equals(query)) {
                if (builder.length() > 0) {
                    builder.append("|||");
                }
                builder.append(item);
            } else {
                exists = true;
            }
            index++;
        }
    }
}
