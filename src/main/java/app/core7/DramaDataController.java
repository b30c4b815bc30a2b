/*
 * Serves drama lists and single dramas by combining a remote provider, reached through
 * DramaApiController, with local caches held by DramaCacheController and several cache helper
 * objects. Most list getters go through fetchWithCache. It answers from a cache when one is
 * non-empty and otherwise asks the network, pushing cache writes and expiry refreshes onto a
 * private single-thread executor. Results are then de-duplicated by id and filtered by the
 * remote-config hide list; block lists also get remote-config top ids, and
 * ServiceLocator.processList is applied to several of them. An in-memory all-drama list, valid for
 * 24 hours, is shared by getAllDrama, getForYouDrama and clearCache under this object's monitor,
 * and callers reach the controller through the getInstance singleton.
 */
package app.core7;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.adsdk.AdSdkUtils;
import app.async.HashHelper;
import app.data.DatabaseHelper;
import app.feedback.MappingFunction;
import app.license.MultiplexCallback;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.tasks.MultiTaskRunnable;
import ce.IdCodec;
import config.ConfigObject;
import config.RemoteConfig;
import pangle.shortplay.RequestByBlockAction;
import qd.DramaMapper;
import app.model.Actor;
import app.model.BlockType;
import app.model.DramaEntity;
import app.model.DramaItem;
import rd.ListUtils;
import app.model.ProviderException;
import yr.Analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class DramaDataController {

    public static final AppLogger2 logger = new AppLogger2("TelteRelDataController");

    /**
     * Single instance, published through volatile so the double-checked locking in getInstance
     * sees a fully built controller.
     */
    public static volatile DramaDataController instance;

    public final Context context;
    /**
     * One worker thread, so the cache writes and refreshes that fetchWithCache submits run one at
     * a time in submission order.
     */
    public final ExecutorService executor;

    /**
     * Result of the last full getAllDrama build; allDramaCacheTime holds when it was built in
     * milliseconds, with 0 meaning no usable cache. Both are read and written under this object's
     * monitor.
     */
    public ArrayList allDramaCache;
    public long allDramaCacheTime = 0L;

    /**
     * Static passthrough for one episode's play data: calls ensureInitialized on the API
     * controller, then returns whatever its provider's fetchDramas gives for the episode number
     * and drama id. A ProviderException from the provider reaches the caller.
     */
    public static AdSdkUtils getDramaPlayData(int epNumber, String dramaId) throws ProviderException {
        logger.debug("getDramaPlayData, dramaId: " + dramaId + ", epNumber: " + epNumber);
        DramaApiController apiController = DramaApiController.getInstance();
        DramaApiController.logger.debug("requestDramaPlayData dramaId: " + dramaId + ", epNumber: " + epNumber);
        apiController.ensureInitialized();
        return apiController.provider.fetchDramas(epNumber, dramaId);
    }

    /**
     * Double-checked lazy singleton; only the first caller's context is used, and it is reduced to
     * the application context so the long-lived instance holds no short-lived context. Later
     * context arguments are ignored.
     */
    public static DramaDataController getInstance(Context context) {
        if (instance == null) {
            synchronized (DramaDataController.class) {
                if (instance == null) {
                    instance = new DramaDataController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Maps 1, 2 and 3 to MALE, FEMALE and OTHER, and any other value to the text null, only for
     * the log line. The returned value comes from the provider's getGroupName for the same tagType
     * and does not depend on that label; for example, tagType 2 logs FEMALE and returns
     * getGroupName(2).
     */
    public static String getTagIdByType(int tagType) {
        StringBuilder sb = new StringBuilder();
        sb.append("getTagIdByTagType, tagType: ");
        String tagName;
        if (tagType != 1) {
            if (tagType != 2) {
                if (tagType != 3) {
                    tagName = "null";
                } else {
                    tagName = "OTHER";
                }
            } else {
                tagName = "FEMALE";
            }
        } else {
            tagName = "MALE";
        }
        sb.append(tagName);
        logger.debug(sb.toString());
        DramaApiController apiController = DramaApiController.getInstance();
        return apiController.provider.getGroupName(tagType);
    }

    public DramaDataController(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Removes, in place, every drama whose id is in the remote config array DramaHideList, keeping
     * the order of the rest. Example: hide list [a, b] and dramas [a, c, b, d] leave [c, d]. A
     * missing or empty hide list, or an empty input, returns at once without logging.
     */
    public static void removeHiddenDramas(List<DramaItem> dramas) {
        String[] dramaIdToHide = RemoteConfig.getInstance().getStringArray("app", "DramaHideList", null);
        if (dramaIdToHide == null || dramaIdToHide.length == 0 || dramas.isEmpty()) {
            return;
        }

        // Convert array to Set for O(1) lookup performance
        HashSet<String> hideIdSet = new HashSet<>(HashHelper.capacityFor(dramaIdToHide.length, 4, 3, 1));
        // Null entries in the config array are skipped so they never enter the set.
        for (String id : dramaIdToHide) {
            if (id != null) {
                hideIdSet.add(id);
            }
        }

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("size before:").append(dramas.size());
        logger.debug(logBuilder.toString());

        // Filter out dramas that are in the hide list
        List<DramaItem> filteredList = new ArrayList<>(dramas.size());
        // Ids are compared with exact, case-sensitive string equality.
        for (DramaItem item : dramas) {
            if (!hideIdSet.contains(item.getId())) {
                filteredList.add(item);
            }
        }

        // The caller's list is rewritten only when something was removed, so it must be mutable
        // whenever a hidden id is present.
        if (filteredList.size() != dramas.size()) {
            dramas.clear();
            dramas.addAll(filteredList);
        }

        StringBuilder endLogBuilder = new StringBuilder();
        endLogBuilder.append("size after:").append(dramas.size());
        logger.debug(endLogBuilder.toString());
    }

    /**
     * Moves the dramas configured as top ids for this block to the front of the list, then removes
     * hidden dramas, changing the list in place. Ids come from the DramaGroupTopIds config object
     * under the key blockType.value; a missing object or key gives no top ids.
     */
    public final void applyGroupTopIds(BlockType blockType, List<DramaItem> dramas) {
        String blockTypeValue = blockType.value;
        ConfigObject groupTopIdsConfig = RemoteConfig.getInstance().getConfigObject("app", "DramaGroupTopIds");
        String[] ids;
        if (groupTopIdsConfig != null) {
            if (groupTopIdsConfig.json.has(blockTypeValue)) {
                ids = groupTopIdsConfig.getStringArray(blockTypeValue, null);
            } else {
                ids = null;
            }
        } else {
            ids = null;
        }

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("!==> getGramaGroupTopIds, blockType: ").append(blockTypeValue);
        logBuilder.append(", dramaGroupTopIds: ").append(ids != null ? Arrays.toString(ids) : "null");
        logger.debug(logBuilder.toString());

        // With no top ids, only the hide-list step at the end runs.
        if (ids != null && ids.length != 0) {
            try {
                DramaDataController controller = DramaDataController.getInstance(this.context);
                // Resolved through getDramaByIdList, so top dramas may come from the local cache,
                // the network or both.
                List<DramaItem> topDramas = controller.getDramaByIdList(Arrays.asList(ids));
                if (!topDramas.isEmpty()) {
                    MultiplexCallback callback = new MultiplexCallback(25);
                    if (!topDramas.isEmpty()) {
                        HashSet<String> topDramaIdSet = new HashSet<>();
                        for (DramaItem topDrama : topDramas) {
                            topDramaIdSet.add(topDrama.getId());
                        }

                        // Entries matched by the ContainsIdPredicate built from the top drama ids
                        // are removed first, so the insertion below does not leave a second copy
                        // further down.
                        dramas.removeIf(new ContainsIdPredicate(topDramaIdSet, callback));
                    }
                    // Top dramas go in at index 0, in the order getDramaByIdList returned them.
                    dramas.addAll(0, topDramas);
                }
                logger.debug("!==> getGramaGroupTopIds end , blockType: " + blockTypeValue + ", dramaGroupTopIds: " + Arrays.toString(ids));
            } catch (ProviderException e) {
                logger.error(null, e);
            }
        }

        removeHiddenDramas(dramas);
    }

    /**
     * Clears every cache layer: the in-memory all-drama list, the drama_cache, drama_cache_group
     * and tag_data tables, and the stored last_all_tag_cache_time. The database and preference
     * work runs outside the lock.
     */
    public final void clearCache() {
        logger.debug("clearCache");
        // Waits for any running synchronized call on this controller to finish
        synchronized (this) {
            this.allDramaCache = null;
            this.allDramaCacheTime = 0L;
        }
        DramaCacheController cacheController = DramaCacheController.getInstance(this.context);
        SQLiteDatabase database = ((DatabaseHelper) cacheController.dramaDao.b).getWritableDatabase();
        SharedPreferences.Editor editor = null;
        database.delete("drama_cache", null, null);
        DramaMapper.logger.debug("!==> clear done");
        ((DatabaseHelper) cacheController.groupHelper.b).getWritableDatabase().delete("drama_cache_group", null, null);
        ((DatabaseHelper) cacheController.configHelper.b).getWritableDatabase().delete("tag_data", null, null);
        SharedPreferences prefs = cacheController.context.getSharedPreferences("drama_shorts_config", 0);
        if (prefs != null) {
            editor = prefs.edit();
        }
        if (editor != null) {
            // Setting the time to 0 treats the tag cache timestamp as never set; apply stores the
            // change asynchronously.
            editor.putLong("last_all_tag_cache_time", 0L);
            editor.apply();
        }
    }

    /**
     * LOCAL is visible only when the content language from ConfigPrefs matches an entry in the
     * remote LocalDramaLanguages array, case-insensitively and after trimming; blank entries are
     * skipped. Example: entries [" en ", ""] and language EN give true. Every other block type
     * returns the provider's isBlockCacheStale answer.
     */
    public final boolean isBlockTypeVisible(BlockType blockType) {
        if (blockType == BlockType.LOCAL) {
            String currentLanguage = ConfigPrefs.getContentLanguage(context);
            String[] localLanguages = RemoteConfig.getInstance().getStringArray("app", "LocalDramaLanguages", new String[0]);
            if (localLanguages == null) {
                return false;
            }
            for (String supported : localLanguages) {
                if (TextUtils.isEmpty(supported)) continue;
                if (currentLanguage.equalsIgnoreCase(supported.trim())) {
                    return true;
                }
            }
            return false;
        }
        return DramaApiController.getInstance().provider.isBlockCacheStale(blockType);
    }

    /**
     * Builds the de-duplicated, hide-filtered union of every block type's dramas and keeps it in
     * memory for 24 hours (86,400,000 ms). It is synchronized, so concurrent callers share one
     * build. The returned list is the cached instance itself, so a caller that changes it changes
     * what later calls return until the cache expires or clearCache runs.
     */
    public final synchronized List getAllDrama() {
        List<DramaItem> allDrama;
        logger.debug("!==> getAllDrama");
        if (this.allDramaCacheTime > 0L && System.currentTimeMillis() - this.allDramaCacheTime < 86400000L) {
            logger.debug("Has all drama cache, use cache.");
            return this.allDramaCache;
        }
        allDrama = new ArrayList<>();
        DramaApiController.getInstance().ensureInitialized();
        // The provider supplies the block types to merge. Each goes through getDramaByBlockType,
        // so per-block caches, top ids and hide filtering apply before merging.
        List<BlockType> blockTypes = DramaApiController.getInstance().provider.getAllDramas();
        logger.debug("!==> getAllDrama, blockTypeList size: " + blockTypes.size());
        for (BlockType blockType : blockTypes) {
            logger.debug("!==> getAllDrama, getDramaByBlockType begin, blockType: " + blockType);
            List<DramaItem> dramas = getDramaByBlockType(blockType);
            logger.debug("!==> getAllDrama, getDramaByBlockType end, blockType: " + blockType + ", size: " + dramas.size());
            allDrama.addAll(dramas);
        }

        // Collects every entry after the first with a repeated id, then removes them with
        // removeAll. removeAll drops each element equal to any collected one, so which entries
        // survive depends on DramaItem.equals.
        HashSet<String> seenIds = new HashSet<>();
        List<DramaItem> drop = new ArrayList<>();
        for (DramaItem dramaItem : allDrama) {
            if (seenIds.contains(dramaItem.getId())) {
                drop.add(dramaItem);
            } else {
                seenIds.add(dramaItem.getId());
            }
        }
        allDrama.removeAll(drop);

        removeHiddenDramas(allDrama);
        logger.debug("!==> removeDuplicates, size: " + allDrama.size());
        // The cache time is taken after the build, so the 24-hour window starts when the data was
        // assembled.
        this.allDramaCache = (ArrayList) allDrama;
        this.allDramaCacheTime = System.currentTimeMillis();
        return allDrama;
    }

    /** Fills the all-drama cache ahead of its first use. */
    public final void preloadCache() {
        getAllDrama();
    }

    /**
     * Tags come from fetchWithCache with a MultiplexCallback as requester and RankingCache modes
     * 4, 5 and 6 as reader, writer and expiry source. ListUtils then turns them into an ArrayList.
     */
    public final ArrayList getAllTags() {
        logger.debug("getAllTags");
        List<Actor> allTags = fetchWithCache(
                new MultiplexCallback(24),
                new RankingCache(this, 4),
                new RankingCache(this, 5),
                new RankingCache(this, 6)
        );

        return ListUtils.toArrayList(allTags);
    }

    /**
     * Cache-first loader shared by the list getters. With an empty cache it requests synchronously
     * and returns the request result; when that result is non-empty, a copy goes to a background
     * task with the writer. With a non-empty cache it returns the cache at once and, when the
     * source reports expiry, submits a background task with the requester and writer, so the
     * caller gets stale data this time.
     */
    public final List fetchWithCache(Requester requester, CacheReader cacheReader, CacheWriter cacheWriter, CacheSource cacheSource) {
        ArrayList cache = cacheReader.getCache();

        // Only emptiness decides a cache hit; an empty cached list always triggers a network
        // request.
        if (cache.isEmpty()) {
            logger.debug("No cache, do request");
            List requestData = requester.request();
            logger.debug("request success, count: " + requestData.size());
            if (!requestData.isEmpty()) {
                // A separate list goes to the background task, so later changes the caller makes
                // to the returned list do not reach it.
                ArrayList dataToCache = new ArrayList(requestData);
                executor.execute(new MultiTaskRunnable(20, cacheWriter, dataToCache));
                return requestData;
            }
            logger.debug("Request action data list count is 0");
            return requestData;
        }

        if (cacheSource.isExpired()) {
            logger.debug("has data but cache is expired, refresh cache");
            // Nothing waits for this refresh; its result is visible only to later calls.
            executor.execute(new MultiTaskRunnable(21, requester, cacheWriter));
        } else {
            logger.debug("Has cache just return, cache count: " + cache.size());
        }

        return cache;
    }

    /**
     * Block list path: fetchWithCache with a RequestByBlockAction requester and three BlockCache
     * instances for the same block as reader, writer and expiry source. The result then goes
     * through ServiceLocator.processList with false, and applyGroupTopIds adds top ids and applies
     * the hide list.
     */
    public final List getDramaByBlockType(BlockType blockType) {
        logger.debug("!==> getDramaByBlockType, blockType: " + blockType.value);

        List<DramaItem> blockDramas = fetchWithCache(
                new RequestByBlockAction(blockType),
                new BlockCache(this, blockType),
                new BlockCache(this, blockType),
                new BlockCache(this, blockType)
                );
        logger.debug("!==> getDramaByBlockType, blockType: " + blockType.value + ", dramaData size: " + blockDramas.size());

        ServiceLocator serviceLocator = ServiceLocator.getInstance(context);
        List<DramaItem> sortedDramas = serviceLocator.processList(blockDramas, false);
        applyGroupTopIds(blockType, sortedDramas);

        return sortedDramas;
    }

    /**
     * Reads one drama from the drama_cache table by drama_id and converts it with DramaConverter,
     * without using the network; only the first matching row is read. Returns null, after logging,
     * when no row exists or the row maps to null.
     */
    public final DramaItem getDramaById(String id) {
        DramaCacheController cacheController = DramaCacheController.getInstance(context);
        DramaEntity entity;

        androidx.recyclerview.widget.x_2 dramaDao = cacheController.dramaDao;
        SQLiteDatabase database = ((DatabaseHelper) dramaDao.b).getWritableDatabase();

        // The query runs inside a transaction that is always ended in the finally block.
        database.beginTransaction();
        try {
            Cursor cursor = database.query("drama_cache", null, "drama_id = ?", new String[]{id}, null, null, null);
            entity = null;

            if (cursor.moveToFirst()) {
                entity = DramaMapper.fromCursor(cursor);
            }

            cursor.close();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        if (entity == null) {
            DramaCacheController.LOG.error("getDramasById, dramaData is null, dramaId: " + id, null);
            return null;
        }

        return DramaConverter.toDramaData(entity);
    }

    /**
     * Returns dramas for the given ids, cache first. Entities that dramaDao.y returns for the ids
     * are converted; when their count equals the id count, the result is returned without network.
     * Otherwise only the ids not found are requested from the provider, passed to dramaDao.v with
     * the tag id_list, and merged after the cached ones. Entries with a cacheTime older than 24
     * hours also go to a background refresh.
     */
    public final ArrayList<DramaItem> getDramaByIdList(List<String> ids) {
        logger.debug("getDramaByIdList, idList size: " + ids.size());
        HashMap<String, Integer> originIndexById = new HashMap<>();

        for (int i = 0; i < ids.size(); i++) {
            // Maps each id to its input position; for a duplicate id the later position replaces
            // the earlier one.
            originIndexById.put(ids.get(i), i);
        }

        List<DramaEntity> cachedEntities = DramaCacheController.getInstance(context).dramaDao.y(ids);

        ArrayList<DramaItem> dramaCache = new ArrayList<>();
        Iterator<DramaEntity> cacheIterator = cachedEntities.iterator();
        while (cacheIterator.hasNext()) {
            DramaEntity entity = cacheIterator.next();
            DramaItem cachedDrama = DramaConverter.toDramaData(entity);
            // Entities that DramaConverter maps to null are dropped, so they count as missing
            // below.
            if (cachedDrama != null) {
                dramaCache.add(cachedDrama);
            }
        }

        if (!dramaCache.isEmpty()) {
            // A second y call with the converted dramas' ids supplies the cacheTime values checked
            // for expiry.
            List dramaIds = (List) dramaCache.stream().map(new MappingFunction(15)).collect(Collectors.toList());
            List<DramaEntity> caches = DramaCacheController.getInstance(context).dramaDao.y(dramaIds);
            long oneDayAgo = System.currentTimeMillis() - 86400000L;
            ArrayList expiredEntities = new ArrayList<>();
            for (DramaEntity entity : caches) {
                // Expired means a cacheTime more than 24 hours before now. Such entries are still
                // returned this time and are refreshed on ThreadPools.normalExecutor, not on this
                // controller's executor.
                if (entity.cacheTime < oneDayAgo) {
                    expiredEntities.add(entity);
                }
            }

            if (!expiredEntities.isEmpty()) {
                logger.debug("refreshExpiredDramaCache, alroLix size: " + dramaCache.size());
                MultiTaskRunnable refreshTask = new MultiTaskRunnable(19, this, expiredEntities);
                ThreadPools.normalExecutor.execute(refreshTask);
            }
        }

        // The count is compared against the input size, so duplicate input ids never pass this
        // check. Example: ids [a, a] where y returns one entity give 1 against 2; the code then
        // finds nothing to request and returns the cached a.
        if (dramaCache.size() == ids.size()) {
            logger.debug("getDramaByIdList, Cache result size equals to the drama id size, return cache result");
            dramaCache.sort(Comparator.comparingInt(new IndexLookup(originIndexById, 1)));
            return dramaCache;
        }

        logger.debug("getDramaByIdList, No cache or cache result size doesn't equal to the drama id size:" + ids.size() + ", request now");
        HashSet cachedIds = new HashSet();
        for (DramaItem dramaItem : dramaCache) {
            if (dramaItem != null) {
                cachedIds.add(dramaItem.getId());
            }
        }
        ArrayList<String> dramaRequest = new ArrayList<>();
        for (String id : ids) {
            if (!cachedIds.contains(id)) {
                dramaRequest.add(id);
                logger.debug("getDramaByIdList, No cache for drama id: " + id);
            }
        }

        List<DramaItem> dramaResult = new ArrayList<>();
        if (!dramaRequest.isEmpty()) {
            try {
                DramaApiController apiController = DramaApiController.getInstance();
                DramaApiController.logger.debug("requestByIdList dramaIdList: " + dramaRequest);
                apiController.ensureInitialized();
                dramaResult = apiController.provider.filterDramas(dramaRequest);
            } catch (ProviderException e) {
                logger.error("getDramaByIdList, getDramaByIdList, requestByIdList failed", e);
                // A failed request is rethrown only when nothing came from the cache; otherwise
                // the cached part is returned on its own.
                if (dramaCache.isEmpty()) {
                    throw e;
                }
            }

            if (!dramaResult.isEmpty()) {
                DramaCacheController cacheController = DramaCacheController.getInstance(context);
                ArrayList<DramaEntity> entitiesToCache = new ArrayList<>();
                for (DramaItem item : dramaResult) {
                    // Network results are converted with the tag id_list before being passed to
                    // dramaDao.v.
                    entitiesToCache.add(DramaConverter.toCacheData("id_list", item));
                }
                cacheController.dramaDao.v(entitiesToCache);
            }
        }

        // Cached dramas come before network ones, so the de-duplication below meets the cached
        // entry for an id first.
        ArrayList<DramaItem> dramaResponse = new ArrayList<>(dramaCache.size() + dramaResult.size());
        dramaResponse.addAll(dramaCache);
        dramaResponse.addAll(dramaResult);

        HashSet<String> seenIds = new HashSet<>();
        ArrayList duplicatesToRemove = new ArrayList();
        Iterator dramaResponseIterator = dramaResponse.iterator();
        while (dramaResponseIterator.hasNext()) {
            Object currentDrama = dramaResponseIterator.next();
            DramaItem drama = (DramaItem) currentDrama;
            if (seenIds.contains(drama.getId())) {
                duplicatesToRemove.add(currentDrama);
            } else {
                seenIds.add(drama.getId());
            }
        }
        dramaResponse.removeAll(duplicatesToRemove);

        // The final order comes from the IndexLookup comparator over the input-position map, not
        // from cache or network order.
        dramaResponse.sort(Comparator.comparingInt(new IndexLookup(originIndexById, 2)));
        logger.debug("getDramaByIdList, return result size: " + dramaResponse.size());

        return dramaResponse;
    }

    /**
     * Collects dramas for a tag id. IdCodec splits the id; if any tag from getAllTags shares an id
     * with that list, the first such tag's full id list is used instead, so one id widens to its
     * whole group. Each id is then loaded, and the results are merged, de-duplicated as in
     * getAllDrama, hide-filtered and passed to ServiceLocator.processList with false.
     */
    public final List getDramaByTag(String tagId) {
        List<String> tagIdList;

        logger.debug("getDramaByTag, tagId: " + tagId);
        ArrayList<Actor> actorList = getAllTags();

        tagIdList = IdCodec.splitIds(tagId);
        for (Actor actor : actorList) {
            if (IdCodec.containsAny(actor.getIds(), tagIdList)) {
                tagIdList = new ArrayList(actor.getIds());
                break;
            }
        }

        List<DramaItem> dramasByTag = new ArrayList<>();

        // One cache-first load per id, using TrendingDataStore modes 2, 3 and 4 for that id as
        // reader, writer and expiry source. With several ids these loads run one after another on
        // the calling thread.
        for (String id : tagIdList) {
            List<DramaItem> tagDramas = fetchWithCache(
                    new com.facebook.j_2(id, 12),
                    new TrendingDataStore(this, id, 2),
                    new TrendingDataStore(this, id, 3),
                    new TrendingDataStore(this, id, 4)
            );
            dramasByTag.addAll(tagDramas);
        }

        HashSet<String> seenIds = new HashSet<>();
        List<DramaItem> drop = new ArrayList<>();
        for (DramaItem dramaItem : dramasByTag) {
            if (seenIds.contains(dramaItem.getId())) {
                drop.add(dramaItem);
            } else {
                seenIds.add(dramaItem.getId());
            }
        }
        dramasByTag.removeAll(drop);
        removeHiddenDramas(dramasByTag);

        ServiceLocator serviceLocator = ServiceLocator.getInstance(context);
        return serviceLocator.processList(dramasByTag, false);
    }

    /**
     * Builds the For You list from the all-drama set through ServiceLocator.prepareList and then
     * processList with true. It is synchronized on the same monitor as getAllDrama, whose lock
     * this thread re-enters.
     */
    public final synchronized List getForYouDrama(boolean isPreLoad) {
        logger.debug("!==> getForYouDrama");
        ArrayList allDrama = (ArrayList) getAllDrama();
        logger.debug("!==> getAllDrama done, size: " + allDrama.size());

        ServiceLocator locator = ServiceLocator.getInstance(context);
        List alroLixForYou = locator.prepareList(allDrama);
        List sortedListForYou = locator.processList(alroLixForYou, true);
        logger.debug("!==> sortAlroLixByInterest done");

        // Preload calls skip the first-drama placement, so the one-time has_ever_get_for_you_list
        // flag is consumed only by a real request.
        if (!isPreLoad) {
            handleFirstForYouDrama(sortedListForYou);
            logger.debug("!==> handleFirstForYouDrama done");
        } else {
            logger.debug("!==> preload skip handleFirstForYouDrama");
        }

        return sortedListForYou;
    }

    /**
     * Trending list through fetchWithCache, with TrendingDataStore modes 5, 6, 0 and 1 as
     * requester, reader, writer and expiry source.
     */
    public final List getMostTrending() {
        logger.debug("getMostTrending");

        String tag;
        // The tag is null when Analytics reports pangle disabled and pangle otherwise, and it is
        // passed to every store.
        if (Analytics.current.pangleDisabled) {
            tag = null;
        } else {
            tag = "pangle";
        }
        List<DramaItem> data = fetchWithCache(
                new TrendingDataStore(this, tag, 5),
                new TrendingDataStore(this, tag, 6),
                new TrendingDataStore(this, tag, 0),
                new TrendingDataStore(this, tag, 1));

        // Sorted in place, descending by the ModeKeyFunction key. The list sorted is whichever one
        // fetchWithCache returned, which can be the reader's cached list.
        data.sort(Comparator.comparingInt(new ModeKeyFunction()).reversed());
        return data;
    }

    /**
     * Top-rated list from fetchWithCache, with RankingCache modes 0 to 3 as requester, reader,
     * writer and expiry source, returned as fetchWithCache gives it.
     */
    public final List<DramaItem> getTopRated() {
        logger.debug("getTopRated");
        return fetchWithCache(
                new RankingCache(this, 0),
                new RankingCache(this, 1),
                new RankingCache(this, 2),
                new RankingCache(this, 3));
    }

    /**
     * Puts a remote-configured drama first in the For You list once, changing the list in place.
     * The FirstForYouDramaId config object is read with the stored user_gender_string as key,
     * defaulting to unknown. Nothing happens when that yields an empty id or when
     * has_ever_get_for_you_list is already set.
     */
    public final void handleFirstForYouDrama(List<DramaItem> alroLix) {
        ConfigObject firstForYouConfig = RemoteConfig.getInstance().getConfigObject("app", "FirstForYouDramaId");

        DramaRemoteConfigHelper.logger.debug("getFirstForYouDramaId: " + firstForYouConfig);
        String firstForYouDramaId;
        if (firstForYouConfig == null) {
            firstForYouDramaId = null;
        } else {
            SharedPreferences prefs = this.context.getSharedPreferences("drama_shorts_config", 0);
            String gender = prefs != null ? prefs.getString("user_gender_string", "unknown") : "unknown";
            firstForYouDramaId = firstForYouConfig.getString(gender);
        }
        logger.debug("firstForYouDramaId: " + firstForYouDramaId);
        SharedPreferences prefs2 = this.context.getSharedPreferences("drama_shorts_config", 0);

        boolean hasEverGetForYouList = prefs2 != null ? prefs2.getBoolean("has_ever_get_for_you_list", false) : false;
        if (TextUtils.isEmpty(firstForYouDramaId) || hasEverGetForYouList) {
            return;
        }

        prefs2 = this.context.getSharedPreferences("drama_shorts_config", 0);

        // The flag is stored before placement, so a later failure to find or fetch the drama is
        // not retried.
        SharedPreferences.Editor editor = prefs2 == null ? null : prefs2.edit();

        if (editor != null) {
            editor.putBoolean("has_ever_get_for_you_list", true);
            editor.apply();
        }

        // A drama already in the list swaps places with index 0 rather than shifting the others.
        // Example: [A, B, C] with C configured becomes [C, B, A].
        for (int i = 0; i < alroLix.size(); i++) {
            if (firstForYouDramaId.equals(alroLix.get(i).getId())) {
                Collections.swap(alroLix, i, 0);
                return;
            }
        }

        DramaItem firstDrama = null;

        // Otherwise the drama is fetched by id and inserted at index 0, growing the list by one; a
        // provider failure is logged and the list is left as it was.
        try {
            List<DramaItem> tmpList = getDramaByIdList(Collections.singletonList(firstForYouDramaId));
            if (!tmpList.isEmpty()) {
                firstDrama = tmpList.get(0);
            }
        } catch (ProviderException e) {
            logger.error(null, e);
        }

        if (firstDrama != null) {
            alroLix.add(0, firstDrama);
        }
    }

    /**
     * Network-only block refresh: the provider results are copied and given top ids and the hide
     * list by applyGroupTopIds. A further copy is passed to cacheBlockDramas, and the filtered
     * list is returned without ServiceLocator ordering.
     */
    public final ArrayList<DramaItem> refreshDramaByBlockTypeFromNetwork(BlockType blockType) {
        List<DramaItem> results;
        StringBuilder sb = new StringBuilder();
        sb.append("refreshDramaByBlockTypeFromNetwork, blockType: ").append(blockType.value);
        logger.debug(sb.toString());

        DramaApiController apiController = DramaApiController.getInstance();
        DramaApiController.logger.debug("requestByBlockType blockType: " + blockType);
        apiController.ensureInitialized();
        results = apiController.provider.getDramasByBlock(blockType);

        ArrayList<DramaItem> resultsRemoveHide = new ArrayList<>(results);
        applyGroupTopIds(blockType, resultsRemoveHide);
        DramaCacheController.getInstance(context).cacheBlockDramas(blockType, new ArrayList<>(resultsRemoveHide));
        return resultsRemoveHide;
    }

    /**
     * Re-requests the given ids from the provider, writes each result over its drama_cache row
     * matched by drama_id, and returns the provider results. A SQL UPDATE changes only existing
     * rows, so ids without a row gain no cache entry.
     */
    public final List<DramaItem> refreshDramaDataList(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        sb.append("refreshDramaDataList, dramaIdList size: ").append(ids.size());
        logger.debug(sb.toString());

        DramaApiController apiController = DramaApiController.getInstance();
        DramaApiController.logger.debug("requestByIdList dramaIdList: " + ids);
        apiController.ensureInitialized();
        List<DramaItem> dramaDataResult = apiController.provider.filterDramas(ids);
        for (DramaItem item : dramaDataResult) {
            DramaCacheController cacheController = DramaCacheController.getInstance(context);
            androidx.recyclerview.widget.x_2 dramaDao = cacheController.dramaDao;
            // The entity is built with an empty tag before it is turned into content values.
            DramaEntity entity = DramaConverter.toCacheData("", item);
            ((DatabaseHelper) dramaDao.b).getWritableDatabase().update("drama_cache",
                    DramaMapper.toContentValues(entity, false), "drama_id = ?", new String[]{item.getId()});
        }

        return dramaDataResult;
    }
}
