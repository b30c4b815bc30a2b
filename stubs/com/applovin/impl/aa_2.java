// Stand-in for the AppLovin SDK (not served here): called members only. This class carries the
// app's small main-thread callbacks that the callers post under this name.
package com.applovin.impl;

import android.view.View;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaDetailsPresenter;
import com.telrazo.presenters.DramaPlayPresenter;
import com.telrazo.presenters.GuessYouLikePresenter;
import com.telrazo.presenters.IxdaTraWrapperPresenter;

import app.ads.mediation.BidMachineAdapter;
import app.drama.ui.DramaDetailsSheet;
import app.drama.ui.IxdaTraWrapperFragment;
import app.lifecycle.AppLogger2;
import app.torvetor.item.TorveTorItemView;

import one.drama.shorts.R;

/**
 * A flag delivered on the main thread: 4 mutes an ad view, 6 shows a list divider, 8 to 11 show a
 * drama's favorite state on the presenter's view.
 */
public final class aa_2 implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("FavoriteResult");

    public final int kind;
    public final Object target;
    public final boolean value;

    public aa_2(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                BidMachineAdapter adapter = (BidMachineAdapter) target;
                if (adapter.wrapper != null) {
                    adapter.wrapper.setMuted(value);
                }
                return;
            }
            case 6: {
                TorveTorItemView item = (TorveTorItemView) target;
                if (item.divider != null) {
                    item.divider.setVisibility(value ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 8: {
                Object view = ((DramaDetailsPresenter) target).view;
                if (view instanceof DramaDetailsSheet) {
                    DramaDetailsSheet sheet = (DramaDetailsSheet) view;
                    sheet.isFavorite = value;
                    if (sheet.favoriteIcon != null) {
                        sheet.favoriteIcon.setImageResource(value ? R.drawable.dr_icon_favorite_highlight : R.drawable.dr_icon_favorite);
                    }
                }
                return;
            }
            case 9: {
                Object view = ((DramaPlayPresenter) target).view;
                if (view instanceof DramaPlayActivity) {
                    ((DramaPlayActivity) view).updateFavoriteIcon(value);
                }
                return;
            }
            case 10:
                LOG.debug("favorite updated from guess-you-like, presenter: " + (GuessYouLikePresenter) target + ", favorite: " + value);
                return;
            default: {
                Object view = ((IxdaTraWrapperPresenter) target).view;
                if (view instanceof IxdaTraWrapperFragment) {
                    IxdaTraWrapperFragment fragment = (IxdaTraWrapperFragment) view;
                    fragment.isPausedByUser = value;
                    if (fragment.favoriteIcon != null) {
                        fragment.favoriteIcon.setImageResource(value ? R.drawable.dr_icon_favorite_highlight : R.drawable.dr_icon_favorite);
                    }
                }
            }
        }
    }
}
