/*
 * Watches text edits for several screens, chosen by the kind passed to the constructor, and casts
 * the stored callback to the matching activity. Kinds 0 and 1 re-check whether a feedback form can
 * be submitted, and kind 2 ignores edits. Any other kind drives a search screen: it swaps which
 * result and suggestion lists are visible depending on whether the field is empty, records the
 * keyword, and for non-empty text hands a search task to a shared background executor through the
 * screen's presenter. The executor task gets the presenter, the attached view, the keyword and the
 * activity's showSuggestion flag.
 */
package app.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import app.lifecycle.ThreadPools;
import app.ixdatra.adapter.SearchSuggestionAdapter;

import com.telterel.core.ui.activity.DramaSearchActivity;
import com.telterel.core.ui.presenter.DramaSearchPresenter;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.feedback.ui.activity.FeedbackActivity;

import mvp.BasePresenter;

import search.SearchPresenterContract;
import search.SearchViewContract;

public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final KeyEvent.Callback target;

    public TextChangeWatcher(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    private final void clearEditable(Editable editable) {
    }

    private final void onTextBefore(int start, int before, int count, CharSequence charSequence) {
    }

    private final void resetEditable(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kind 0 is checked only after the edit completes, while kind 1 is also checked in
        // onTextChanged, so a FeedbackActivity re-evaluates its submit state twice per edit.
        switch (this.kind) {
            case 0:
                // The activity's update method is static and receives the activity explicitly.
                AdvancedFeedbackActivity.updateSubmitEnabled((AdvancedFeedbackActivity) this.target);
                return;
            case 1:
                ((FeedbackActivity) this.target).updateSubmitState();
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    private final void onTextEdited(int start, int before, int count, CharSequence s) {
    }

    private final void onTextCommitted(int start, int before, int count, CharSequence s) {
    }

    private final void onTextReplaced(int start, int before, int count, CharSequence s) {
    }

    private final void onTextSpanned(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ((FeedbackActivity) this.target).updateSubmitState();
                return;
            case 2:
                // Title bar search field: nothing to do on text change
                return;
            default:
                // Every kind other than 0, 1 and 2 lands here and must hold a DramaSearchActivity.
                DramaSearchActivity dramaSearchActivity = (DramaSearchActivity) this.target;
                // Empty text returns the screen to its suggestion view and hides the clear button
                // and both result lists.
                if (s.length() == 0) {
                    dramaSearchActivity.briefResultAdapter.keyword = "";
                    dramaSearchActivity.ivClear.setVisibility(View.GONE);
                    dramaSearchActivity.rvBriefSearchResult.setVisibility(View.GONE);
                    dramaSearchActivity.rvSearchResult.setVisibility(View.GONE);
                    dramaSearchActivity.rvSearchSuggestion.setVisibility(View.VISIBLE);
                    // Recent searches are read from private preferences under search_str_concat. A
                    // null preferences object, a missing value or an empty value all leave the
                    // suggestion adapter unchanged.
                    SharedPreferences sharedPreferences = dramaSearchActivity.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                    String recentSearches = sharedPreferences != null ? sharedPreferences.getString("search_str_concat", null) : null;
                    if (recentSearches != null && !recentSearches.isEmpty()) {
                        SearchSuggestionAdapter searchSuggestionAdapter = dramaSearchActivity.suggestionAdapter;
                        searchSuggestionAdapter.hasRecentSearches = true;
                        searchSuggestionAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Typing shows the brief result list and clear button and hides the full
                    // results and suggestions until a search is submitted elsewhere.
                    dramaSearchActivity.ivClear.setVisibility(View.VISIBLE);
                    dramaSearchActivity.rvBriefSearchResult.setVisibility(View.VISIBLE);
                    dramaSearchActivity.rvSearchResult.setVisibility(View.GONE);
                    dramaSearchActivity.rvSearchSuggestion.setVisibility(View.GONE);
                }
                // The no-result message is hidden on every edit, whether or not the field is
                // empty.
                dramaSearchActivity.tvNoSearchResult.setVisibility(View.GONE);
                dramaSearchActivity.keyword = s.toString();
                dramaSearchActivity.briefResultAdapter.keyword = s.toString();
                // Empty text stops here, so no background search is started for it.
                if (s.length() <= 0) {
                    return;
                }
                SearchPresenterContract searchPresenter = (SearchPresenterContract) dramaSearchActivity.presenterDelegate.getPresenter();
                String keyword = s.toString();
                // The flag is read before it is set to true below, so the first query after it was
                // last cleared passes false and later ones pass true.
                boolean haveQueenRight = dramaSearchActivity.showSuggestion;
                BasePresenter presenter = (DramaSearchPresenter) searchPresenter;
                SearchViewContract searchView = (SearchViewContract) presenter.attachedView;
                // A presenter with no attached view starts no task, but showSuggestion is still
                // set to true below.
                if (searchView != null) {
                    DramaSearchActivity searchActivity = (DramaSearchActivity) searchView;
                    // The query runs on ThreadPools.normalExecutor, off the UI thread, with the
                    // presenter, the view cast back to the activity, the keyword and the flag.
                    ThreadPools.normalExecutor.execute(new androidx.fragment.app.f_2(presenter, searchActivity, keyword, haveQueenRight, 17));
                }
                dramaSearchActivity.showSuggestion = true;
                return;
        }
    }
}
