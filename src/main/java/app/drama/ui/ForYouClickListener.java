/*
 * Handles clicks on several controls of the For You pager fragment, using one class with an action
 * code fixed at construction. Code 0 pauses playback and opens search without a transition
 * animation. Code 1 hides the swipe guide once and stores that choice in shared preferences. Code
 * 2 leaves the no-connection state and asks the presenter to reload the feed. Any other code
 * pauses playback and opens favorites.
 */
package app.drama.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.telterel.core.ui.activity.DramaFavoritesActivity;
import com.telterel.core.ui.activity.DramaSearchActivity;
import com.telrazo.presenters.ViewPagerForYouPresenter;

public final class ForYouClickListener implements View.OnClickListener {
    public final int actionType;
    public final ViewPagerForYouFragment fragment;

    public ForYouClickListener(ViewPagerForYouFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                this.fragment.pauseCurrentPlayer();
                Intent intent = new Intent(this.fragment.requireContext(), DramaSearchActivity.class);
                intent.putExtra("hot_search_layout_type", 0);
                this.fragment.startActivity(intent);
                // Passing 0 for both animations removes the enter and exit transition when search
                // opens.
                this.fragment.requireActivity().overridePendingTransition(0, 0);
                break;
            case 1:
                // Hide the swipe guide and remember that it has been shown.
                SharedPreferences prefs = this.fragment.requireContext().getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                // A null preferences object counts as "not shown", so the guide is still hidden in
                // that case; once the flag is true, later taps do nothing.
                if (!(prefs != null && prefs.getBoolean("has_shown_swipe_guide", false))) {
                    this.fragment.lottieContainer.setVisibility(View.GONE);
                    prefs = this.fragment.requireContext().getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                    // The editor is null only when the preferences could not be read, and then
                    // nothing is stored.
                    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                    if (editor != null) {
                        editor.putBoolean("has_shown_swipe_guide", true);
                        editor.apply();
                    }
                }
                break;
            case 2:
                // The no-connection layout is swapped for the refresh and loading views before the
                // reload, so the loading state is visible while the request runs.
                this.fragment.noConnectionLayout.setVisibility(View.GONE);
                this.fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
                this.fragment.loadingLayout.setVisibility(View.VISIBLE);
                ((ViewPagerForYouPresenter) this.fragment.presenter.S()).loadForYou();
                break;
            default:
                // This branch is reached by any code other than 0, 1 or 2.
                this.fragment.pauseCurrentPlayer();
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), DramaFavoritesActivity.class));
                break;
        }

    }
}
