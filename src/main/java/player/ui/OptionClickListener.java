/*
 * Handles a row or star click by switching on an int type fixed at construction and acting on a
 * target whose class depends on that type. Types 0 and 2, and any other value (4 from
 * OptionsAdapter), share one path: read the clicked float from the adapter's values, pass it to
 * the host's applySpeed only when it differs from selectedPosition, then dismiss the host's
 * dialog. Type 1 updates a rating dialog's stars, and type 3 opens the clicked search suggestion.
 */
package player.ui;

import android.view.View;
import android.widget.ImageView;

import app.dispatch4.RateDialogFragment;
import app.playback.PlaybackFragment;
import app.settings.SpeedSettingsPopup;
import app.model.DramaItem;
import app.ixdatra.adapter.SearchSuggestionAdapter;

import com.telterel.core.ui.activity.DramaSearchActivity;
import com.telrazo.activities.DramaPlayActivity;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;

    /**
     * Argument order is target, position, type: i is the clicked position and i2 selects the
     * branch in onClick.
     */
    public OptionClickListener(Object target, int i, int i2) {
        this.type = i2;
        this.target = target;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                OptionsAdapter optionsAdapter = (OptionsAdapter) this.target;
                TrackSelectionDialogFragment fragment = (TrackSelectionDialogFragment) optionsAdapter.host;
                int i = optionsAdapter.selectedPosition;
                int i2 = this.position;
                // Clicking the already selected row skips applySpeed but still dismisses. values
                // is indexed without a bounds check, so it needs at least position+1 entries. This
                // listener does not change selectedPosition.
                if (i2 != i) {
                    TrackSelectionDialogFragment.applySpeed(fragment, ((float[]) optionsAdapter.values)[i2]);
                }
                fragment.dialog.dismiss();
                return;
            }
            case 1: {
                RateDialogFragment fragment = (RateDialogFragment) this.target;
                // All stars are reset before the clicked one is drawn. starRating is stored even
                // when position is past starImage; in that case only the image update is skipped.
                fragment.resetStarImage();
                int position = this.position;
                fragment.starRating = position;
                int[] iArr = fragment.starImage;
                if (position < iArr.length) {
                    ((ImageView) view).setImageResource(iArr[position]);
                }
                fragment.updateButtonState();
                return;
            }
            case 2: {
                OptionsAdapter optionsAdapter3 = (OptionsAdapter) this.target;
                PlaybackFragment fragment = (PlaybackFragment) optionsAdapter3.host;
                int i3 = optionsAdapter3.selectedPosition;
                int i4 = this.position;
                if (i4 != i3) {
                    PlaybackFragment.applySpeed(fragment, ((float[]) optionsAdapter3.values)[i4]);
                }
                fragment.dialog.dismiss();
                return;
            }
            case 3: {
                SearchSuggestionAdapter suggestionAdapter = (SearchSuggestionAdapter) this.target;
                DramaSearchActivity activity = suggestionAdapter.activity;
                // get throws if position is outside suggestions, so the list must not shrink
                // between binding and the click.
                DramaItem drama = (DramaItem) suggestionAdapter.suggestions.get(this.position);
                DramaPlayActivity.startWithDrama(activity, drama, "search_recommend");
                return;
            }
            default: {
                OptionsAdapter optionsAdapter4 = (OptionsAdapter) this.target;
                SpeedSettingsPopup popup = (SpeedSettingsPopup) optionsAdapter4.host;
                int i5 = optionsAdapter4.selectedPosition;
                int i6 = this.position;
                if (i6 != i5) {
                    SpeedSettingsPopup.applySpeed(popup, ((float[]) optionsAdapter4.values)[i6]);
                }
                popup.dialog.dismiss();
                return;
            }
        }
    }
}
