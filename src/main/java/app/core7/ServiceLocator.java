package app.core7;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.animation.DramaInfo2;
import app.model.Actor;
import app.model.BlockType;
import app.model.CategoryFilterItem;
import app.model.DramaItem;
import app.lifecycle.AppLogger2;

import one.drama.shorts.R;

// Process-wide access to the drama tag data: the groups to list, the tags the user picked, and
// the tag ids used as push topics.
public final class ServiceLocator {
    public static final AppLogger2 logger = new AppLogger2("ServiceLocator");
    public static final AppLogger2 LOG = logger;

    private static volatile ServiceLocator instance;

    public final Context context;
    public final Context appContext;
    public final ArrayList<String> mainTopicIds = new ArrayList<>();
    public final ArrayList<String> secondaryTopicIds = new ArrayList<>();
    public final ArrayList<String> extraTopicIds = new ArrayList<>();
    private boolean prepared;

    private ServiceLocator(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.appContext = this.context;
    }

    public static ServiceLocator getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator(context);
                }
            }
        }
        return instance;
    }

    // The drama groups to list, as the list screen shows them: one per block of the catalogue, the
    // rankings (status 3), then one per tag; none while the catalogue holds no drama.
    public ArrayList<CategoryFilterItem> getDramaGroups() {
        ArrayList<CategoryFilterItem> groups = new ArrayList<>();
        if (!DramaDataController.getInstance(context).getAllDrama().isEmpty()) {
            int rank = 0;
            for (BlockType blockType : (List<BlockType>) DramaApiController.getInstance().provider.getAllDramas()) {
                DramaInfo2 group = new DramaInfo2(blockType, 1, 0);
                group.groupId = blockType.value;
                group.title = blockType.value;
                group.blockType = blockType;
                group.rank = ++rank;
                groups.add(new CategoryFilterItem(group, groups.isEmpty()));
            }
            DramaInfo2 rankings = new DramaInfo2(null, 3, 0);
            rankings.status = 3;
            rankings.groupId = "rankings";
            rankings.title = context.getString(R.string.rankings);
            groups.add(new CategoryFilterItem(rankings, false));
            for (Actor tag : (List<Actor>) DramaDataController.getInstance(context).getAllTags()) {
                DramaInfo2 group = new DramaInfo2(tag, 2, 0);
                group.groupId = tag.getId();
                group.title = tag.getName();
                groups.add(new CategoryFilterItem(group, false));
            }
        }
        return groups;
    }

    // The tag ids the user picked as interests, or null when none were saved.
    public String[] getSelectedTagIds() {
        SharedPreferences prefs = appContext.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        String saved = prefs == null ? null : prefs.getString("interested_categories_v2", null);
        if (saved == null || saved.isEmpty()) {
            return null;
        }
        return saved.split(",");
    }

    // Loads the tag ids used as topics once; false when the tags can't be had.
    public synchronized boolean prepare() {
        if (prepared) {
            return true;
        }
        try {
            List<?> tags = DramaDataController.getInstance(context).getAllTags();
            mainTopicIds.clear();
            secondaryTopicIds.clear();
            extraTopicIds.clear();
            for (Object tag : tags) {
                Actor actor = (Actor) tag;
                mainTopicIds.add(actor.getId());
                for (Object id : actor.getIds()) {
                    if (!mainTopicIds.contains(id) && !secondaryTopicIds.contains(id)) {
                        secondaryTopicIds.add((String) id);
                    }
                }
            }
            prepared = true;
            return true;
        } catch (RuntimeException e) {
            logger.error("prepare failed", e);
            return false;
        }
    }

    // The For You candidates: a copy of the given list, so reordering never touches the caller's
    // (cached) list.
    public List prepareList(List dramas) {
        return new ArrayList<>(dramas);
    }

    // Puts the dramas that carry one of the picked interest tags first, each part keeping its
    // order. Without picked tags the order stays as it is.
    public List processList(List dramas, boolean forYou) {
        String[] picked = getSelectedTagIds();
        logger.debug("processList, forYou: " + forYou + ", size: " + dramas.size()
                + ", picked: " + (picked == null ? 0 : picked.length));
        if (picked == null || picked.length == 0) {
            return new ArrayList<>(dramas);
        }
        List<String> pickedIds = java.util.Arrays.asList(picked);
        ArrayList<Object> matching = new ArrayList<>();
        ArrayList<Object> others = new ArrayList<>();
        for (Object item : dramas) {
            if (item instanceof DramaItem && hasPickedTag((DramaItem) item, pickedIds)) {
                matching.add(item);
            } else {
                others.add(item);
            }
        }
        matching.addAll(others);
        return matching;
    }

    private static boolean hasPickedTag(DramaItem drama, List<String> pickedIds) {
        List<Actor> tags = drama.getTags();
        if (tags == null) {
            return false;
        }
        for (Actor tag : tags) {
            for (String id : tag.getIds()) {
                if (pickedIds.contains(id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
