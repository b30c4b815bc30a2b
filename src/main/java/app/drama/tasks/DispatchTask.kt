/*
 * Runs one of many unrelated small jobs, chosen by an integer tag, on two untyped arguments that
 * each branch casts to the types it expects, so a tag paired with the wrong arguments fails with a
 * ClassCastException. Several tags work in pairs: a loading branch (16, 18, 21, 26, 28) reads
 * favorites, drama data, tags or preferences, then posts a new DispatchTask with the follow-up tag
 * (17, 19, 22, 27, or the final else branch) through AppContext.runOnUiThread, and that branch
 * updates the presenter's view only if the view is still present. Other branches apply a player
 * playback update, refresh or load HLS playlists, cancel WorkManager work and set up the shared
 * AudioManager. They also drive ad loading and show timeouts, and two of them block on a
 * CountDownLatch until a load callback releases it. The object holds no state besides its three
 * constructor values.
 */
package app.drama.tasks

import adcore.AbstractAdList
import app.ads4.AdLoader
import adcore.AdUnit
import adcore.AdsConfigManager
import adcore.AppOpenAdController
import adcore.ShowAdCallback
import app.ads.listener.AppOpenAdListener
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.media3.common.C
import androidx.work.impl.WorkDatabase
import audio.AudioManagerHolder
import checks.Assertions
import com.velvotra.director.activity.BaseAppOpenLandingActivity
import com.telterel.core.model.DramaFavoritesInfo
import com.telterel.core.ui.activity.DramaFavoritesActivity
import com.telterel.core.ui.activity.DramaHistoryActivity
import com.telterel.core.ui.activity.DramaSearchActivity
import com.telterel.core.ui.activity.PersonalizationActivity
import com.telterel.core.ui.presenter.DramaFavoritesPresenter
import com.telterel.core.ui.presenter.DramaGroupPresenter
import com.telterel.core.ui.presenter.DramaHistoryPresenter
import com.telterel.core.ui.presenter.DramaSearchPresenter
import com.telterel.core.ui.presenter.TelteRelListPresenter
import com.telterel.core.ui.presenter.PersonalizationPresenter
import com.telrazo.presenters.ViewPagerForYouPresenter
import app.lifecycle.AppContext
import config.ConfigObject
import config.RemoteConfig
import contracts.DramaFavoritesView
import contracts.DramaSearchView
import contracts.DramaShortsListView
import contracts.HistoryView
import contracts.PersonalizationView
import app.data.DatabaseHelper
import app.debug.DebugActionHandler
import director.AdsDirector
import app.core7.DramaDataController
import app.core7.FilterPredicate
import app.core7.ServiceLocator
import alrolix.DramaGroupView
import alrolix.TelteRelListFragment
import alrolix.TelteRelListTask
import app.model.Actor
import app.model.BlockType
import app.model.CategoryFilterItem
import app.model.DramaItem
import app.model.Gender
import app.model.ProviderException
import events.EventChannel
import events.EventReceiver
import events.EventSource
import favorites.FavoritesDao
import app.callback2.ForYouContextListener as ViewPagerForYouView
import app.drama.ui.ViewPagerForYouFragment
import hls.HlsSource
import hls.PlaylistRequest
import hls.PlaylistVariant
import imaging.BitmapHandler
import app.animation.DramaInfo2
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.stream.Collectors
import loadcallback.LoadAdCallback
import mraid.MraidView
import one.drama.shorts.R
import player.MediaSourceHolder
import player.PlaybackInfoUpdate
import player.PlayerWrapper
import player.PlaylistTimeline
import player.Timeline
import playlist.PlaylistBundle
import presentertasks.DramaSearchTask
import presentertasks.PersonalizationTask
import app.storage2.DramaProgressDao
import queries.QueryBlock
import results.ListResultHandler
import roomdb.DbUtils
import app.task4.TaskRunnable
import runners.SwitchTask
import app.rankings.DramaRankingsController as SelectionChangeHandler
import sync.ConditionSignal
import tasks.TaskList
import app.ui.thumbnail.CoreUiUtils
import unitcallback.AdUnitLoadCallback
import workmanager.WorkController
import workops.WorkCanceller

/**
 * Runnable that performs one of several small tasks, selected by [tag], on [arg1] and [arg2].
 */
class DispatchTask(
    @JvmField val tag: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Runnable {

    override fun run() {
        when (tag) {
            // Fills the For You pager with a freshly loaded list; if the view is gone or has no
            // context, the result is dropped.
            0 -> {
                val presenter = arg1 as ViewPagerForYouPresenter
                val alroLix = arg2 as List<DramaItem>
                val view = presenter.view as ViewPagerForYouView?
                if (view == null || view.context == null) return
                // An empty list is treated as a failed load and shows the no-connection screen,
                // leaving the pager's old items in place.
                if (alroLix.isEmpty()) { (view as ViewPagerForYouFragment).showNoConnection(); return }
                val fragment = view as ViewPagerForYouFragment
                fragment.showSwipeGuideIfNeeded()
                fragment.noConnectionLayout.visibility = View.GONE
                fragment.swipeRefreshLayout.visibility = View.VISIBLE
                fragment.loadingLayout.visibility = View.GONE
                val adapter = fragment.adapter
                // The adapter's list is cleared and refilled in place rather than replaced, so the
                // adapter keeps its own list object; with no adapter this step is skipped but the
                // visibility changes above still apply.
                if (adapter != null) { adapter.alroLix.clear(); adapter.alroLix.addAll(alroLix); adapter.notifyDataSetChanged() }
                // Jumps back to the first page without a smooth scroll, since the old position may
                // not exist in the new list.
                fragment.viewPager.setCurrentItem(0, false)
                // Ends the pull-to-refresh spinner that may have started this load.
                if (fragment.swipeRefreshLayout != null) fragment.swipeRefreshLayout!!.isRefreshing = false
            }
            // Hands the bitmap, which may be null, to the static handler together with its owner.
            1 -> { val handler = arg1 as BitmapHandler; val bitmap = arg2 as Bitmap?; BitmapHandler.handleBitmap(handler, bitmap) }
            2 -> {
                val activity = arg1 as BaseAppOpenLandingActivity<*>; val appOpenAd = arg2 as AppOpenAdController
                // Shows the app-open ad on the landing activity for the scene that activity
                // reports, with a listener bound to the same activity.
                appOpenAd.showAd(activity, activity.getAdScene(), AppOpenAdListener(activity))
            }
            // Applies a playback-info update to the player; each update is counted against the
            // pending operation acknowledgements, and the playback info is applied only once none
            // remain outstanding.
            3 -> {
                val player = arg1 as PlayerWrapper; val update = arg2 as PlaybackInfoUpdate
                // Example: with 2 pending acks and an update carrying 1, the count drops to 1 and
                // this update's playback info is not applied, though its discontinuity and
                // play-when-ready reasons below are still recorded.
                player.pendingOperationAcks = player.pendingOperationAcks - update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                // Discontinuity flags build up across updates until an applied update consumes
                // them, so a discontinuity from an unapplied update is not lost.
                if (update.positionDiscontinuity) { player.pendingDiscontinuityReason = update.discontinuityReason; player.pendingDiscontinuity = true }
                if (update.hasPlayWhenReadyChangeReason) player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                if (pendingAcks == 0) {
                    val timeline = update.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset to -1 and 0, since no window remains to point at.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) { player.maskingWindowIndex = -1; player.maskingWindowPositionMs = 0L }
                    if (!timeline.isEmpty()) {
                        // The playlist timeline holds one child timeline per media source holder;
                        // each holder gets the child at its own index.
                        val childTimelines = (timeline as PlaylistTimeline).timelines
                        val timelines = Arrays.asList(*childTimelines)
                        // The state check fails if the counts differ, so the index loop below
                        // never pairs a holder with the wrong child.
                        Assertions.checkState(timelines.size == player.mediaSourceHolders.size)
                        for (i in 0 until timelines.size) { (player.mediaSourceHolders[i] as MediaSourceHolder).timeline = timelines[i] as Timeline }
                    }
                    var positionDiscontinuity = false
                    var seekPositionMs = C.TIME_UNSET
                    if (player.pendingDiscontinuity) {
                        // A discontinuity is only reported when the period or the start position has changed
                        val newPeriodChanged = !(update.playbackInfo.periodId.equals(player.playbackInfo.periodId) &&
                            update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs)
                        if (newPeriodChanged) {
                            positionDiscontinuity = true
                            // For a content period in a non-empty timeline, the period is looked
                            // up by uid into player.period and its position in the window is added
                            // to the discontinuity start; for an ad period or an empty timeline,
                            // the discontinuity start is used unchanged.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val periodUid = update.playbackInfo.periodId.periodUid
                                timeline.getPeriodByUid(periodUid, player.period)
                                seekPositionMs = update.playbackInfo.discontinuityStartPositionUs + player.period.positionInWindowUs
                            } else seekPositionMs = update.playbackInfo.discontinuityStartPositionUs
                        }
                    }
                    // Cleared even when no discontinuity was reported, so a pending flag never
                    // carries over into the next applied update.
                    player.pendingDiscontinuity = false
                    // Passes the collected discontinuity flag, reason and seek position;
                    // seekPositionMs stays C.TIME_UNSET when no discontinuity was reported.
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity, player.pendingDiscontinuityReason, seekPositionMs, -1, false)
                }
            }
            4 -> {
                // The task list carries both the result handler (its target) and the key; the
                // handler receives the key, possibly null, with the string results.
                val taskList = arg1 as TaskList; val handler = taskList.target as ListResultHandler; val results = arg2 as List<String>
                handler.onResult(taskList.key as String?, results)
            }
            5 -> {
                // Finds the bundle for this variant's URL in the owning HLS source's tracker and
                // asks it to refresh.
                val request = arg1 as PlaylistRequest; val variant = arg2 as PlaylistVariant
                ((request.sourceRef.owner as HlsSource).tracker.playlistBundles[variant.url] as PlaylistBundle).refresh(true)
            }
            6 -> {
                // Sends Unit to the receiver; the source must be an EventChannel for the cast to
                // hold.
                val source = arg1 as EventSource; val receiver = arg2 as EventReceiver
                (source as EventChannel).send(receiver, Unit)
            }
            7 -> {
                val observeWithUIUpdater = arg1 as String?; val lauiUpdateListener = arg2 as Function1<Any?, Unit>
                com.vungle.ads.internal.util.p_2.a(observeWithUIUpdater, lauiUpdateListener)
            }
            8 -> {
                // Runs the click action through the view's permission check only for a non-empty
                // string; null or empty input does nothing.
                val mraidView = arg1 as MraidView; val bannerClick = arg2 as String?
                if (bannerClick != null && !bannerClick.isEmpty()) mraidView.executeIfPermitted(bannerClick, DebugActionHandler(mraidView, 17))
            }
            9 -> {
                val bundle = arg1 as PlaylistBundle
                // Clears the pending-load flag first, then loads the playlist from the given URI,
                // which may be null.
                bundle.loadPending = false; bundle.loadPlaylist(arg2 as Uri?)
            }
            10 -> {
                val context = arg1 as Context; val signal = arg2 as ConditionSignal
                // Stores the system AudioManager, null if the service is unavailable, in the
                // shared holder before opening the signal, so any thread waiting on the signal
                // finds the manager already set.
                AudioManagerHolder.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                signal.open()
            }
            11 -> {
                val database = arg1 as WorkDatabase; val controller = arg2 as WorkController
                val dao = database.workSpecDao()
                // Ids of the unfinished work to cancel
                val unfinishedWorkIds = dao.getAllUnfinishedWork()
                // Each id is cancelled separately through the controller; an empty list cancels
                // nothing.
                for (id in unfinishedWorkIds) {
                    WorkCanceller.cancel(controller, id)
                }
            }
            12 -> {
                val controller = arg1 as WorkController
                // Cancels a single work item, passing its UUID as the string id that WorkCanceller
                // takes.
                val id = (arg2 as UUID).toString()
                WorkCanceller.cancel(controller, id)
            }
            13 -> {
                val adLoader = arg1 as AdLoader; val adLoaderCallback = arg2 as ShowAdCallback
                // Show timeout: if the show is still pending when this runs, no callback has
                // arrived, so failure is reported to the caller and the show state is reset.
                if (adLoader.showPending) {
                    adLoader.logError("Call showAd for 2s, but no callback called. Just call onAdFailedToShow, param: " + adLoader.param)
                    adLoaderCallback.onAdFailedToShow()
                    adLoader.showPending = false
                    adLoader.resetShowState()
                    // A new load starts only when the auto-load config exists and its "ad_closed"
                    // flag is true; otherwise only a debug line is logged.
                    val autoLoadConfig = AdsConfigManager.getInstance().autoLoadConfig as ConfigObject?
                    if (autoLoadConfig != null && autoLoadConfig.getBoolean("ad_closed")) adLoader.loadAd() else AdLoader.LOG.debug("Should not load ad after ad failed to show by config: shouldAutoLoadAfterAdClosed")
                }
            }
            // Loads one ad and blocks this thread until the load finishes, then decides whether to
            // schedule a retry.
            14 -> {
                val adLoader = arg1 as AdLoader
                val handler = arg2 as Handler?
                val latch = CountDownLatch(1)
                adLoader.logDebug("doLoadAd, param: " + adLoader.param + ", retried: " + adLoader.retryHelper.retryCount.toLong() + ", object: " + adLoader)
                // The latch is handed to the load callback; await() below returns only after the
                // latch reaches zero, so that callback must count it down.
                adLoader.requestAd(adLoader.param, LoadAdCallback(adLoader, latch))
                try {
                    latch.await()
                    // A successful load ends the task here, and none of the retry logic runs.
                    if (adLoader.isAdLoaded()) {
                        return
                    }
                } catch (e: InterruptedException) {
                    // An interrupt is logged and treated like a failed load, falling through to
                    // the checks below.
                    AdLoader.LOG.error(null, e)
                }
                // On failure the error is logged and loadingStartTime is reset to 0; whether to
                // retry depends on the auto-load config's "ad_failed_to_load" flag.
                if (!adLoader.isAdLoaded()) {
                    adLoader.logError("Load ad failed.")
                    adLoader.loadingStartTime = 0L
                    val autoLoadConfig = AdsConfigManager.getInstance().autoLoadConfig as ConfigObject?
                    if (autoLoadConfig != null && autoLoadConfig.getBoolean("ad_failed_to_load")) {
                        // The retry cap is read from ads/BenchAdConfig at
                        // init_param.max.max_retry_times; if any level is missing, the cap stays
                        // 0.
                        val adsConfig = RemoteConfig.getInstance().getConfig("ads", "BenchAdConfig")
                        var maxRetryTimes = 0
                        if (adsConfig != null) {
                            val initParam = adsConfig.getObject("init_param")
                            if (initParam != null) {
                                val maxConfig = initParam.getObject("max")
                                maxRetryTimes = if (maxConfig != null) maxConfig.reader.getInt(maxConfig.json, "max_retry_times", 0) else 0
                            }
                        }
                        // A cap of 0 means no limit. The comparison is strict: with
                        // max_retry_times 3, a retry count of 3 still schedules another retry,
                        // while 4 stops until loading is started again.
                        if (maxRetryTimes > 0 && adLoader.retryHelper.retryCount.toLong() > maxRetryTimes.toLong()) {
                            adLoader
                                .logDebug("Ad Retry reach max retry times: $maxRetryTimes, don't retry until startLoadingAds called")
                            return
                        }
                        // The retry is scheduled through the retry helper as a separate SwitchTask
                        // carrying the loader and handler; the helper supplies the delay, and this
                        // task returns without waiting.
                        adLoader.retryHelper.scheduleRetry(SwitchTask(15, adLoader, handler))
                        adLoader.logDebug("Retry: " + adLoader.retryHelper.retryCount.toLong() + ", DelayTime: " + adLoader.retryHelper.retryDelay)
                        return
                    }
                    // With the flag off or the config missing, no retry is scheduled.
                    adLoader.logDebug("Should not auto load after ad failed to load, don't retry")
                }
                return
            }
            15 -> {
                // Tries the ad units in list order, waiting for each load before starting the
                // next, and stops at the first one after which the list reports an ad loaded.
                val helper = arg1 as AbstractAdList
                val adUnits = arg2 as List<AdUnit>
                for (adUnit in adUnits) {
                    val countDownLatch = CountDownLatch(1)
                    helper.loadAdUnit(adUnit, AdUnitLoadCallback(helper, countDownLatch, adUnit))
                    try {
                        countDownLatch.await()
                        // Example: with units A, B and C where only B loads, A is requested and
                        // waited on, B succeeds and the task returns, and C is never requested; if
                        // none succeed, the loop simply ends.
                        if (helper.isAdLoaded()) {
                            return
                        }
                    } catch (e: InterruptedException) {
                        // An interrupt is logged and the loop moves on to the next unit.
                        AbstractAdList.LOG.error(null, e)
                    }
                }
            }
            // Reads the favorites, joins them with drama data and saved episodes, and posts the
            // result to tag 17 on the UI thread.
            16 -> {
                val presenter = arg1 as DramaFavoritesPresenter
                val context = arg2 as Context
                val dao = FavoritesDao(context)
                val dramaFavoritesItems: ArrayList<DramaFavoritesInfo> = ArrayList()
                var cursor: Cursor? = null
                try {
                    val databaseHelper = dao.b as DatabaseHelper
                    // Reads all rows of drama_favorites ordered by _id descending, so the highest
                    // id comes first.
                    cursor = databaseHelper.getReadableDatabase().query("drama_favorites", null, null, null, null, null, "_id DESC", null)
                    if (cursor.moveToFirst()) {
                        do {
                            val dramaFavoritesInfo = DramaFavoritesInfo()
                            // getColumnIndexOrThrow throws for a missing column; that failure,
                            // like any other, closes the cursor in the catch and is rethrown, so
                            // no list is posted.
                            val idColumn = cursor.getColumnIndexOrThrow("_id")
                            dramaFavoritesInfo.id = cursor.getLong(idColumn)
                            val dramaIdColumn = cursor.getColumnIndexOrThrow("drama_id")
                            dramaFavoritesInfo.dramaId = cursor.getString(dramaIdColumn)
                            dramaFavoritesItems.add(dramaFavoritesInfo)
                        } while (cursor.moveToNext())
                    }
                } catch (e: Throwable) {
                    cursor?.close()
                    throw e
                }
                // On success the cursor is closed here; the catch path closes it itself before
                // rethrowing.
                cursor!!.close()
                val listDramaId = ArrayList<String?>()
                // The drama ids keep the favorites order and can include null where a row's
                // drama_id is null.
                for (i in dramaFavoritesItems.indices) { listDramaId.add(dramaFavoritesItems[i].dramaId) }
                // Saved episode numbers are fetched for these ids and looked up per drama below.
                val episodeNumbers = DramaProgressDao(context, 3).getEpisodeNumbers(listDramaId)
                try {
                    // Only a ProviderException from the drama lookup is caught here; it posts
                    // TaskRunnable with 20 in place of a list.
                    val dramaItems = DramaDataController.getInstance(context).getDramaByIdList(listDramaId)
                    for (i3 in dramaItems) {
                        val dramaItem = i3 as DramaItem
                        // Items without a saved episode start at episode 1
                        val episode = episodeNumbers[dramaItem.getDramaId()] as Int?
                        dramaItem.currentEpisode = episode ?: 1
                    }
                    // A new DispatchTask carries the list so the view update runs on the UI
                    // thread, apart from the reads done above.
                    AppContext.runOnUiThread(DispatchTask(17, presenter, dramaItems))
                } catch (e: ProviderException) {
                    DramaFavoritesPresenter.LOG.error(null, e)
                    AppContext.runOnUiThread(TaskRunnable(presenter, 20))
                }
            }
            // Shows the favorites; nothing happens if the presenter's view is gone.
            17 -> {
                val dramaFavoritesPresenter = arg1 as DramaFavoritesPresenter
                val dramaFavoritesList = arg2 as ArrayList<DramaItem?>
                val favoritesView = dramaFavoritesPresenter.view as DramaFavoritesView?
                if (favoritesView != null) {
                    val fragment = favoritesView as DramaFavoritesActivity
                    val adsEnabled = AdsDirector.getInstance().isAdEnabled(4, "N_Favorite")
                    // An empty list shows the empty view and leaves the adapter untouched.
                    if (dramaFavoritesList.isEmpty()) { fragment.emptyView.visibility = View.VISIBLE; fragment.contentView.visibility = View.GONE; return }
                    fragment.emptyView.visibility = View.GONE; fragment.contentView.visibility = View.VISIBLE
                    val adapter = fragment.favoritesAdapter
                    val numColumns = CoreUiUtils.computeSpanCount(fragment)
                    // The same list is set as both items and dramas.
                    adapter.items = dramaFavoritesList; adapter.dramas = dramaFavoritesList; adapter.viewMode = 2
                    // With ads on, enableNativeAds gets numColumns*2 and numColumns*7-1, e.g. 6
                    // and 20 for a three-column grid; with ads off, adStartPosition -1 and
                    // adInterval 0 are stored instead.
                    if (adsEnabled) adapter.enableNativeAds(numColumns * 2, numColumns * 7 - 1, "N_Favorite") else { adapter.adStartPosition = -1; adapter.adInterval = 0 }
                    adapter.notifyDataSetChanged()
                    return
                }
            }
            18 -> {
                val dramaGroupPresenter = arg1 as DramaGroupPresenter
                val context = arg2 as Context
                try {
                    // A failure is only logged and no result is posted, so the view keeps its
                    // current groups.
                    val dramaGroupList: MutableList<*> = ServiceLocator.getInstance(context).getDramaGroups()
                    DramaGroupPresenter.LOG.debug("requestDramaGroups, groupList.size: " + dramaGroupList.size)
                    AppContext.runOnUiThread(DispatchTask(19, dramaGroupPresenter, dramaGroupList))
                } catch (e: ProviderException) {
                    DramaGroupPresenter.LOG.error(null, e)
                }
            }
            19 -> {
                val dramaGroupPresenter = arg1 as DramaGroupPresenter
                val dramaGroupList = arg2 as ArrayList<*>
                val dramaGroupView = dramaGroupPresenter.view as DramaGroupView?
                if (dramaGroupView != null && dramaGroupView.context != null) {
                    val adapter = dramaGroupView.adapter
                    adapter.items = dramaGroupList; adapter.notifyDataSetChanged()
                    val selectedDramaGroupIndex = dramaGroupView.selectedIndex
                    // After the items are replaced, the previously selected index is selected
                    // again; -1 means nothing was selected.
                    if (selectedDramaGroupIndex != -1) dramaGroupView.adapter.selectItem(selectedDramaGroupIndex)
                }
            }
            20 -> {
                // Shows the history and reconfigures the title bar either way: mode 0 when the
                // list is empty, mode 1 when it has items.
                val dramaHistoryPresenter = arg1 as DramaHistoryPresenter
                val dramaHistoryList = arg2 as ArrayList<*>
                val historyView = dramaHistoryPresenter.view as HistoryView?
                if (historyView != null) {
                    val fragment = historyView as DramaHistoryActivity
                    if (dramaHistoryList.isEmpty()) {
                        fragment.emptyView.visibility = View.VISIBLE; fragment.contentView.visibility = View.GONE
                        val configure = fragment.titleBar.configure
                        configure.setMode(0); configure.apply()
                    } else {
                        fragment.emptyView.visibility = View.GONE; fragment.contentView.visibility = View.VISIBLE
                        val adapter = fragment.historyAdapter
                        val adsEnabled = AdsDirector.getInstance().isAdEnabled(4, "N_History")
                        // The history grid uses a fixed 2 columns, so the native ad arguments
                        // below are the constants 2 and 6 rather than values derived from the
                        // width.
                        adapter.items = dramaHistoryList; adapter.spanCount = (2)
                        if (adsEnabled) adapter.enableNativeAds(2, 6, "N_History") else { adapter.adStartPosition = -1; adapter.adInterval = 0 }
                        adapter.notifyDataSetChanged()
                        val configure = fragment.titleBar.configure
                        configure.setMode(1); configure.apply()
                    }
                }
            }
            // Loads the trending dramas and all tags for the search screen; the trending list and
            // the categories are posted as separate UI tasks.
            21 -> {
                val dramaSearchPresenter = arg1 as DramaSearchPresenter
                val context = arg2 as Context
                try {
                    DramaSearchPresenter.LOG.debug("requestTrendingData, count: 6")
                    val trendingList = DramaDataController.getInstance(context).getDramaByBlockType(BlockType.HOT)
                    // Trending suggestions need at least 6 HOT dramas, which lets tag 22 always
                    // take the first 6; with fewer, DramaSearchTask with 0 is posted instead.
                    if (trendingList.size >= 6) { AppContext.runOnUiThread(DispatchTask(22, dramaSearchPresenter, trendingList)) }
                    else AppContext.runOnUiThread(DramaSearchTask(dramaSearchPresenter, 0))
                    // The category list: the catalogue's tags, each searching its dramas when tapped.
                    val tags = DramaDataController.getInstance(context).getAllTags()
                    // Runs on the UI thread; if the view or its adapter is missing, the ?. calls
                    // skip the update; otherwise the category list is replaced in place.
                    AppContext.runOnUiThread { (dramaSearchPresenter.view as DramaSearchActivity?)?.suggestionAdapter?.run { categories.clear(); categories.addAll(tags); notifyDataSetChanged() } }
                } catch (e: ProviderException) {
                    DramaSearchPresenter.LOG.error(null, e)
                    // A failure in either query posts DramaSearchTask with 1, so when only the tag
                    // query fails, a trending result may already have been posted.
                    AppContext.runOnUiThread(DramaSearchTask(dramaSearchPresenter, 1))
                }
            }
            22 -> {
                val dramaSearchPresenter = arg1 as DramaSearchPresenter
                val trendingList = arg2 as List<DramaItem?>
                val searchView = dramaSearchPresenter.view as DramaSearchView?
                if (searchView != null) {
                    val fragment = searchView as DramaSearchActivity
                    // Exactly the first 6 items are shown; subList gives a view backed by the
                    // original list rather than a copy.
                    val suggestionList = trendingList.subList(0, 6)
                    fragment.suggestionAdapter.showCategories = false; fragment.suggestionAdapter.suggestions = suggestionList; fragment.suggestionAdapter.notifyDataSetChanged()
                }
            }
            23 -> {
                // Handles a failed last-played request by logging its error code; nothing is
                // shown, and nothing is logged when the view is gone or has no context.
                val telteRelListPresenter = arg1 as TelteRelListPresenter
                val providerException = arg2 as ProviderException
                val telteRelListView = telteRelListPresenter.view as DramaShortsListView?
                if (telteRelListView == null || telteRelListView.context == null) return
                val errorCode = providerException.errorCode
                TelteRelListFragment.LOG.error("request last played drama failed, errorCode: $errorCode", null)
            }
            24 -> {
                val telteRelListPresenter = arg1 as TelteRelListPresenter
                val list = arg2 as ArrayList<*>
                val telteRelListView = telteRelListPresenter.view as DramaShortsListView?
                if (telteRelListView == null || telteRelListView.context == null) return
                val fragment = telteRelListView as TelteRelListFragment
                // An empty category list is treated as a failed request.
                if (list.isEmpty()) { fragment.onRequestFailed(); return }
                TelteRelListFragment.LOG.debug("categories requested, infoList.size(): " + list.size)
                fragment.showRequestResult(false)
                val adapter = fragment.categoryAdapter
                adapter.items = list; adapter.notifyDataSetChanged()
                // Posting to the RecyclerView queues the follow-up task on the view's message
                // queue, so it runs after this update finishes.
                fragment.categoriesRecyclerView.post(TelteRelListTask(fragment, 1))
            }
            25 -> {
                val telteRelListPresenter = arg1 as TelteRelListPresenter
                val dramaInfo = arg2 as DramaInfo2?
                val telteRelListView = telteRelListPresenter.view as DramaShortsListView?
                if (telteRelListView != null && telteRelListView.context != null) {
                    // dramaInfo must be non-null once the view is attached, or !! throws; its
                    // title is passed along with two empty lists.
                    val forYouDrama = dramaInfo!!.getTitle()
                    val fragment = telteRelListView as TelteRelListFragment
                    fragment.dispatchDataLoad(forYouDrama, ArrayList<Any?>(), ArrayList<Any?>())
                }
            }
            26 -> {
                // Builds the interest list for personalization from all tags and the user's saved
                // selection, then posts it to tag 27.
                val presenter = arg1 as PersonalizationPresenter
                val context = arg2 as Context
                try {
                    val tags = DramaDataController.getInstance(context).getAllTags()
                    // With no tags, PersonalizationTask with 0 is posted and no list is built.
                    if (tags.isEmpty()) AppContext.runOnUiThread(PersonalizationTask(presenter, 0))
                    else {
                        val typeIds = intArrayOf(1, 2, 3)
                        val tagIds = HashSet<String?>()
                        // Collects the tag ids for types 1, 2 and 3 into a set, skipping nulls;
                        // the filter on the next lines uses this set.
                        for (typeId in typeIds) { val tagId = DramaDataController.getTagIdByType(typeId); if (tagId != null) tagIds.add(tagId) }
                        tagIds.add(DramaDataController.getTagIdByType(3))
                        // The filtered tags are treated as actors, and each becomes one filter
                        // item.
                        val actors = tags.stream().filter(FilterPredicate(tagIds, 2)).collect(Collectors.toList<Any?>()) as List<Actor>
                        val items = ArrayList<CategoryFilterItem?>()
                        val selectedTagIds = ServiceLocator.getInstance(context).getSelectedTagIds()
                        val selectedIds = HashSet<String?>()
                        // A null saved selection leaves the set empty, so every item starts
                        // unselected.
                        if (selectedTagIds != null) Collections.addAll(selectedIds, *selectedTagIds)
                        for (actor in actors) {
                            val info = DramaInfo2(actor, 2, 14)
                            // Example: saved ids {a1, a3} mark the actors with ids a1 and a3 as
                            // selected and all the others as unselected.
                            items.add(CategoryFilterItem(info, selectedIds.contains(actor.id)))
                        }
                        AppContext.runOnUiThread(DispatchTask(27, presenter, items))
                    }
                } catch (e: ProviderException) {
                    PersonalizationPresenter.LOG.error(null, e)
                    // A query failure posts PersonalizationTask with 1.
                    AppContext.runOnUiThread(PersonalizationTask(presenter, 1))
                }
            }
            27 -> {
                val presenter = arg1 as PersonalizationPresenter
                val items = arg2 as ArrayList<CategoryFilterItem?>
                val view = presenter.view as PersonalizationView?
                if (view != null) {
                    val activity = view as PersonalizationActivity
                    // Shows the list and hides the loading layout.
                    activity.rvInterestedCategories.setVisibility(View.VISIBLE); activity.rlLoading.visibility = (View.GONE)
                    val adapter = activity.categoryAdapter
                    // selectedPosition is set to the number of selected items, not to an index:
                    // with 2 items preselected it becomes 2.
                    adapter.values = items; adapter.selectedPosition = (adapter.getSelectedItems().size)
                    val selectedCount = adapter.selectedPosition
                    val selectionHandler = adapter.host as SelectionChangeHandler?
                    if (selectionHandler != null) {
                        val activity2 = selectionHandler.owner as PersonalizationActivity
                        // The counter label formats that count against 5, e.g. 2 and 5, and the
                        // save button is refreshed; both happen only when the adapter has a host.
                        activity2.tvSelectedCount.text = (activity2.getString(R.string.selected_slash_total, selectedCount, 5))
                        activity2.updateSaveButton()
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            28 -> {
                // Reads the saved gender preference and posts it, with the view, to the final
                // branch on the UI thread.
                val context = arg1 as Context
                val view = arg2 as PersonalizationView?
                val appContext = ServiceLocator.getInstance(context).appContext
                val prefs = appContext.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                // A missing preference or a null preferences object falls back to "unknown", which
                // is then passed to Gender.fromValue.
                val genderStr = if (prefs != null) prefs.getString("user_gender_string", "unknown") else "unknown"
                val gender = Gender.fromValue(genderStr)
                AppContext.runOnUiThread(DispatchTask(29, view, gender))
            }
            else -> {
                // Any tag not matched above lands here, including 29 from the branch before. It
                // preselects the saved gender by simulating a tap on that option, and any other
                // gender value leaves both options untouched.
                val view = arg1 as PersonalizationView
                val gender = arg2 as Gender?
                val activity = view as PersonalizationActivity
                if (gender == Gender.MALE) activity.llMale.performClick()
                else if (gender == Gender.FEMALE) activity.llFemale.performClick()
            }
        }
    }
}
