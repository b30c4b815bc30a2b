/*
 * Handles clicks on a search-history entry, chosen by mode. Mode 0 removes the query from the
 * history, which is kept in shared preferences as one string joined by "|||". It then refreshes
 * the suggestion adapter, and fully when no history is left. Any other mode puts the query into
 * the search box and, when the activity's keyword is non-empty, saves history, hides the keyboard
 * and moves the cursor to the end. Both paths do nothing if the owner's clickListener is null.
 */
package app.ixdatra.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.lifecycle.AppLogger2;
import app.render.NodeHolder;

import com.telterel.core.ui.activity.DramaSearchActivity;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchSuggestionAdapter owner;
    public final String query;

    public SearchHistoryClickListener(SearchSuggestionAdapter owner, String query, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                NodeHolder holder = this.owner.clickListener;
                if (holder == null) return;
                DramaSearchActivity activity = (DramaSearchActivity) holder.target;
                String originConcat;
                String originalWord;
                final AppLogger2 LOG = DramaSearchActivity.LOG;
                LOG.debug("deleting search history...");

                // A missing preferences object or a missing value is treated as an empty history
                // string.
                SharedPreferences sp = activity.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                originConcat = sp == null ? null : sp.getString("search_str_concat", null);
                originConcat = originConcat == null ? "" : originConcat;
                originalWord = query;

                // With other entries present, "bb" in "a|||bb|||c" matches "bb|||" and leaves
                // "a|||c", and the last entry "c" has no trailing separator, so "|||c" is removed
                // to leave "a|||bb".
                if (originConcat.length() != originalWord.length()) {
                    String str = originConcat.indexOf(originalWord.concat("|||")) != -1 ? originConcat.replace(originalWord.concat("|||"), "") : originConcat.replace("|||".concat(originalWord), "");
                    SharedPreferences sp2 = activity.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp2 == null ? null : sp2.edit();
                    if (editor != null) {
                        editor.putString("search_str_concat", str);
                        editor.apply();
                    }
                } else if (!originConcat.isEmpty() && originConcat.equals(originalWord)) {
                    SharedPreferences sp2 = activity.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp2 == null ? null : sp2.edit();
                    if (editor != null) {
                        editor.putString("search_str_concat", "");
                        editor.apply();
                    }
                } else {
                    LOG.debug("wrong string to delete, return");
                }
                SearchSuggestionAdapter adapter = activity.suggestionAdapter;

                SharedPreferences share = activity.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                // Preferences are read again after the edit, because apply has already updated the
                // in-memory values.
                String str1 = share == null ? null : share.getString("search_str_concat", null);
                // With no history left, delete mode and the recent-searches section are turned off
                // and the whole list is refreshed; otherwise only position 1 is redrawn.
                if (str1.isEmpty()) {
                    adapter.isDeleteMode = false;
                    adapter.hasRecentSearches = false;
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeChanged(1, 1);
                }
                break;
            }
            default: {
                NodeHolder holder = this.owner.clickListener;
                if (holder == null) return;
                DramaSearchActivity activity = (DramaSearchActivity) holder.target;
                activity.showSuggestion = false;
                activity.etSearch.setText(query);
                // The saved value is the activity's keyword field, not the query, and it is read
                // after setText runs.
                String keyword = activity.keyword;
                if (keyword != null && !keyword.isEmpty()) {
                    DramaSearchActivity.saveSearchHistory(activity, activity.keyword);
                    activity.hideKeyboard();
                    activity.etSearch.setSelection(query.length());
                }
                break;
            }
        }
    }
}
