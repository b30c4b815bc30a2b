package adapter;

import java.util.ArrayList;
import java.util.List;

import controller.DramaRankingsController;

/** The rankings block: its trending and top-rated lists and the controller that loaded them. */
public final class RankingsSection {
    public DramaRankingsController controller;
    public List trendingItems = new ArrayList();
    public List topRatedItems = new ArrayList();

    public RankingsSection(DramaRankingsController controller) {
        this.controller = controller;
    }
}
