package alrolix;

import androidx.fragment.app.Fragment;

import ads.director.AdEventListener2;

import com.telrazo.activities.DramaPlayActivity;

import controller.DramaRankingsController;

import app.model.DramaItem;

/** Starts playing a drama from the shorts list once the interstitial flow ends. */
public final class PlayCallback implements AdEventListener2 {
    public final DramaRankingsController controller;
    public final DramaItem dramaItem;

    public PlayCallback(DramaRankingsController controller, DramaItem dramaItem) {
        this.controller = controller;
        this.dramaItem = dramaItem;
    }

    @Override
    public void onAdFinished() {
        Fragment fragment = (Fragment) controller.owner;
        if (fragment.getContext() == null) {
            return;
        }
        DramaPlayActivity.start(fragment.requireContext(), dramaItem.getId(), "drama_list");
    }
}
