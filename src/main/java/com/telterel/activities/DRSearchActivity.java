/*
 * Runs the search screen: a text box with a hint, a grid of popular dramas shown before searching,
 * and two result lists. A presenter drives all of it and reports back through the ISearchView
 * callbacks. onCreate wires the views and asks the presenter for popular dramas. performSearch
 * shows placeholder cards, starts the search and records the query in a capped history string in
 * shared preferences. onSearchResult accepts a response only when it matches the current query,
 * then fills either the grid or the linear list; a failure clears both lists and shows a toast or
 * an empty message.
 */
package com.telterel.activities;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import one.drama.shorts.R;
import com.telterel.presenters.DRSearchPresenter;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.ArrayList;

import adapters.SearchHistoryAdapter;
import adapters.SearchResultAdapter;
import adapters.SearchSuggestionAdapter;

import clicks.ResultItemClickListener;

import contract.ISearchPresenter;
import contract.ISearchView;

import gestures.ListTouchListener;

import items.ShortPlayInfo;

import listeners.BackClickListener;
import listeners.ClearClickListener;
import listeners.SearchClickListener;

import mvp.RequiresPresenter;

import screen.ScreenUtils;

import support.HotKeywordClickListener;
import support.SearchEditorActionListener;
import support.SearchHistoryPrefs;
import support.SearchSpanSizeLookup;
import support.SearchTextWatcher;

import tasks.DeferredTask;

import util.AppGlobals;
import util.Logger;

@RequiresPresenter(DRSearchPresenter.class)
public class DRSearchActivity extends ThemedBaseActivity<ISearchPresenter> implements ISearchView {
    public static final Logger LOG = new Logger("DRSearchActivity");
    /**
     * query is the current search text, compared against each result's search string; hint comes
     * from the launching intent and stands in for an empty query.
     */
    public String query = "", hint;
    public EditText searchInput;
    public ImageView backButton, clearButton, searchButton;
    public TextView emptyText;
    public RecyclerView historyList, resultList, suggestionList;
    public SearchHistoryAdapter historyAdapter;
    public SearchSuggestionAdapter suggestionAdapter;
    public SearchResultAdapter resultAdapter;
    public boolean autoFocus = true;

    /**
     * History is one string of queries joined by |||, oldest first. A query already present moves
     * to the end. A new query is appended, and when the split already yields 10 or more entries
     * the first one is dropped. Example: a|||b|||c with b gives a|||c|||b; ten entries a to j with
     * k gives b to j followed by k.
     */
    public static void updateSearchHistory(Context context, String query) {
        LOG.debug("updating search history...");
        String searchStr = SearchHistoryPrefs.getSearchHistory(context);
        // A missing history is treated as empty, which splits into a single empty string.
        if (searchStr == null) searchStr = "";

        // The pipes are escaped because split takes a regular expression; split also drops
        // trailing empty pieces.
        String[] historyArray = searchStr.split("\\|\\|\\|"); // 拆分历史数据
        StringBuilder updatedHistory = new StringBuilder();
        boolean found = false;

        // 遍历数组构建新历史记录
        for (String item : historyArray) {
            // Every copy of query is left out here, so duplicates collapse into the single copy
            // appended below.
            if (!item.equals(query)) {
                if (updatedHistory.length() > 0) {
                    updatedHistory.append("|||");
                }
                updatedHistory.append(item);
            } else {
                found = true; // 标记找到相同项
            }
        }

        // If query was the only entry, the builder is empty and the history becomes just query.
        // The value is written straight to the th_drama_shorts_config file under
        // search_str_concat, and apply saves it asynchronously.
        if (found) {
            // 找到相同项，添加到末尾
            if (updatedHistory.length() > 0) {
                updatedHistory.append("|||");
            }
            updatedHistory.append(query);
            String finalHistory = updatedHistory.toString();
            SharedPreferences sharedPreferences = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
                if (editor != null)  {
                    editor.putString("search_str_concat", finalHistory);
                    editor.apply();
                }
            }

        } else {
            // 没找到相同项，检查数组长度
            updatedHistory.setLength(0); // 清空构建器避免重复
            // Below ten entries nothing is dropped. A split that yields one empty string means
            // there is no history yet, so query becomes the whole value instead of gaining a
            // leading separator. Example: empty plus x gives x, and a plus x gives a|||x.
            if (historyArray.length < 10) {
                if (historyArray.length != 1 || !historyArray[0].isEmpty()) {
                    // 数组非空时，末尾添加
                    searchStr += "|||" + query;
                } else {
                    // 数组初始为空，直接设为query
                    searchStr = query;
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                    if (editor != null)  {
                        editor.putString("search_str_concat", searchStr);
                        editor.apply();
                    }
                }
            } else {
                // 删除最早项，添加到末尾
                for (int i = 1; i < historyArray.length; i++) {
                    if (updatedHistory.length() > 0) {
                        updatedHistory.append("|||");
                    }
                    updatedHistory.append(historyArray[i]);
                }
                updatedHistory.append("|||").append(query);
                String finalHistory = updatedHistory.toString();
                SharedPreferences sharedPreferences = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                    if (editor != null)  {
                        editor.putString("search_str_concat", finalHistory);
                        editor.apply();
                    }
                }
                LOG.debug("search history updated");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.da_activity_search);

        Intent intent = getIntent();
        if (intent != null) {
            hint = intent.getStringExtra("search_hint");
        }

        // The application and a Handler bound to the main thread's looper, since onCreate runs
        // there, are stored in AppGlobals.
        AppGlobals.application = getApplication();
        AppGlobals.handler = new Handler();
        searchInput = findViewById(R.id.searchInput);
        // The hint is applied only when the intent supplied one; otherwise the layout's hint
        // stays.
        if (hint != null) searchInput.setHint(hint);
        historyList = findViewById(R.id.historyList);
        resultList = findViewById(R.id.resultList);
        suggestionList = findViewById(R.id.suggestionList);
        emptyText = findViewById(2131363886);
        backButton = findViewById(2131362880);
        clearButton = findViewById(R.id.clearButton);
        searchButton = findViewById(R.id.searchButton);
        backButton.setOnClickListener(new BackClickListener(this, 13));
        historyList.setOnTouchListener(new ListTouchListener(this, 1));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this, 9));
        searchButton.setOnClickListener(new SearchClickListener(this, 8));

        historyAdapter = new SearchHistoryAdapter(this);
        // This adapter receives the popular dramas list that is delivered to
        // onPopularDramasLoaded.
        historyAdapter.itemClickListener = new HotKeywordClickListener(DRSearchActivity.this);

        int spanCount = ScreenUtils.getSpanCount(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        // This grid's span lookup is given the column count directly; the suggestion grid below
        // gets no span lookup at all.
        layoutManager.setSpanSizeLookup(new SearchSpanSizeLookup(this, spanCount));

        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(historyAdapter);

        resultAdapter = new SearchResultAdapter(this);
        resultAdapter.itemClickListener = new ResultItemClickListener(this, 13);

        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(resultAdapter);

        suggestionAdapter = new SearchSuggestionAdapter(this);
        suggestionList.setLayoutManager(new GridLayoutManager(this, ScreenUtils.getSpanCount(this)));
        suggestionList.setAdapter(suggestionAdapter);

        // Runs a task on the input after a 300 ms delay, then requests popular dramas; the answer
        // arrives in onPopularDramasLoaded or onPopularDramasFailed.
        searchInput.postDelayed(new io.bidmachine.rendering.ad.fullscreen.a_2(this, 4), 300L);
        ((ISearchPresenter) presenterDelegate.getPresenter()).requestPopularDramas();
        // Posting to a new Handler makes the task run only after onCreate and the current message
        // have finished.
        new Handler().post(new DeferredTask(this, 27));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        // Closes without calling the superclass and with no exit animation, since both transition
        // resources are 0.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onPopularDramasLoaded(ArrayList hotKeywordList) {
        // Replaces the whole list and turns off the loading state before redrawing.
        historyAdapter.loading = false;
        historyAdapter.items = hotKeywordList;
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSearchResult(ArrayList searchResultList, boolean reachedEnd, String searchStr) {
        // Responses for an empty query, or for a query other than the current one, are dropped, so
        // a slow answer to an older search cannot overwrite the current one.
        if (!query.isEmpty() && query.equals(searchStr)) {
            historyList.setVisibility(View.GONE);
            ArrayList<ShortPlayInfo> playInfoList = new ArrayList<>();
            // The cast is unchecked, so any element not of the cast type throws here.
            for (ShortPlay ixdaTra : (ArrayList<ShortPlay>) searchResultList) {
                playInfoList.add(new ShortPlayInfo(ixdaTra));
            }

            // reachedEnd true fills the linear result list; false fills the grid that
            // performSearch filled with placeholders. The other list is hidden in either case.
            if (reachedEnd) {
                suggestionList.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
                resultAdapter.loading = false;
                resultAdapter.items = playInfoList;
                resultAdapter.notifyDataSetChanged();
            } else {
                resultList.setVisibility(View.GONE);
                suggestionList.setVisibility(View.VISIBLE);
                suggestionAdapter.loading = false;
                suggestionAdapter.items = playInfoList;
                suggestionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onSearchFailed(boolean emptyQuery, PSSDK.ErrorInfo errInfo) {
        LOG.error("search failed: " + errInfo, null);
        // Both lists are emptied whatever the cause, so the placeholder cards from performSearch
        // disappear.
        resultAdapter.items = new ArrayList<>();
        resultAdapter.notifyDataSetChanged();
        suggestionAdapter.items = new ArrayList<>();
        suggestionAdapter.notifyDataSetChanged();
        // For an empty query the inline message is hidden and a toast is shown instead; otherwise
        // the inline empty message appears.
        if (emptyQuery) {
            emptyText.setVisibility(View.GONE);
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
        } else  {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPopularDramasFailed(PSSDK.ErrorInfo errInfo) {
        // Only logs the failure; the popular grid keeps whatever it already showed.
        LOG.error("request popular drama failed: " + errInfo.msg, null);
    }

    /**
     * An empty query falls back to the hint, which is also written into the box with the cursor
     * placed at its end. A null query skips both steps. The keyboard is hidden even when no search
     * runs.
     */
    public final void performSearch() {
        if (query != null && query.isEmpty()) {
            if (hint != null) {
                query = hint;
                searchInput.setText(hint);
                searchInput.setSelection(query.length());
            }
        }

        if (query != null && !query.isEmpty()) {
            // One row of blank cards stands in until onSearchResult or onSearchFailed replaces
            // them; the row has as many cards as the screen's column count, so 3 columns gives 3
            // cards.
            suggestionAdapter.loading = true;
            ArrayList<ShortPlayInfo> loadingData = new ArrayList<>();
            int columnCount = ScreenUtils.getSpanCount(this);
            for (int i = 0; i < columnCount; i++) {
                loadingData.add(new ShortPlayInfo());
            }
            suggestionAdapter.items = loadingData;
            suggestionAdapter.notifyDataSetChanged();
            ((ISearchPresenter) presenterDelegate.getPresenter()).search(query, false);
            // History is recorded as soon as the search is sent, before any result arrives, so
            // queries that later fail are stored too.
            updateSearchHistory(this, query);
            suggestionList.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
        }
        hideKeyboard();
    }

    public final void hideKeyboard() {
        // Uses the search box's window token; if the service lookup returns null, the call is
        // skipped.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }
}
